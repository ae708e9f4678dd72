/*
 * Lets the user type feedback and send it to the server. A tap on the send button trims the text
 * and, if any is left, shows a progress dialog and asks the net manager to send it. The answer
 * comes back as message 14 in handleMessage, which closes the dialog and then either clears the
 * field with a toast or toasts the error for the result code.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.itold.ttkpgl.R;
import com.itold.ttkpgl.ui.ITOViewFlipper;

/**
 * Page 40, feedback: sends the typed text to the server (reply 14); an empty text is not sent.
 */
public class FeedbackPage extends BaseFlipperView implements View.OnClickListener
{
	private final EditText textView;

	public FeedbackPage(Context context, ITOViewFlipper flipper)
	{
		super(context, flipper);
		this.mViewId = 40;
		mInflater.inflate(R.layout.feedback_page, this);
		textView = (EditText) findViewById(R.id.etFeedback);
		findViewById(R.id.btnFeedbackSend).setOnClickListener(this);
	}

	public void onClick(View v)
	{
		String text = textView.getText().toString().trim();
		if (text.length() > 0)
		{
			showProgressDialog(R.string.loading_tip);
			AppManager.getInstance().getNetManager().sendFeedback(text);
		}
	}

	public void handleMessage(Message msg)
	{
		// Other messages are ignored, so the progress dialog stays up until reply 14 arrives.
		if (msg.what != 14)
		{
			return;
		}
		removeProgressDialog();
		int result = ErrorHelper.getResultCode(msg);
		if (result == ResultCode.Success.getCode())
		{
			textView.setText("");
			Toast.makeText(getContext(), R.string.feedback_sent, Toast.LENGTH_SHORT).show();
		}
		else
		{
			ErrorHelper.showError(getContext(), result);
		}
	}
}
