package unnamed;

import android.content.Context;
import android.os.Message;
import android.widget.TextView;

import com.itold.ttkpgl.R;
import com.itold.ttkpgl.ui.ITOViewFlipper;

/**
 * Page 6: one article's title, date and text, fetched from the server (reply 13).
 */
public class ArticleDetailView extends BaseFlipperView
{
	private final TextView titleView;
	private final TextView dateView;
	private final TextView contentView;

	public ArticleDetailView(Context context, ITOViewFlipper flipper)
	{
		super(context, flipper);
		this.mViewId = 6;
		mInflater.inflate(R.layout.article_detail, this);
		titleView = (TextView) findViewById(R.id.tvTitle);
		dateView = (TextView) findViewById(R.id.tvDate);
		contentView = (TextView) findViewById(R.id.tvContent);
	}

	/**
	 * Asks the server for article id, published at time (seconds). Every caller passes false as
	 * the first argument; it changes nothing here.
	 */
	public void showArticle(boolean flag, int id, int time)
	{
		titleView.setText("");
		contentView.setText("");
		dateView.setText(CommonUtils.formatTime(getContext(), time, false));
		showProgressDialog(R.string.loading_tip);
		AppManager.getInstance().getNetManager().requestArticle(id);
	}

	public void handleMessage(Message msg)
	{
		if (msg.what != 13)
		{
			return;
		}
		removeProgressDialog();
		int result = ErrorHelper.getResultCode(msg);
		if (result != ResultCode.Success.getCode())
		{
			ErrorHelper.showError(getContext(), result);
			return;
		}
		Article article = (Article) msg.obj;
		titleView.setText(article.getTitle());
		contentView.setText(article.getContent());
		AppManager.getInstance().getReadHistory().markRead(article.getId());
	}
}
