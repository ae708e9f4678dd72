/*
 * Builds one dialog on first use and reuses it after that. Each showProgressDialog sets the text
 * and shows the dialog, and removeProgressDialog dismisses it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.itold.ttkpgl.R;
import com.itold.ttkpgl.ui.ITOViewFlipper;

/**
 * A page that can show a modal progress dialog while it waits for the server.
 */
public class BaseFlipperView extends Page
{
	private Dialog progressDialog;

	public BaseFlipperView(Context context, ITOViewFlipper flipper)
	{
		super(context, flipper);
	}

	public void showProgressDialog(int textId)
	{
		if (progressDialog == null)
		{
			progressDialog = new Dialog(getContext(), R.style.ITODialogStyle);
			View view = mInflater.inflate(LayoutResources.loading_dialog, null);
			progressDialog.setContentView(view);
			// The user can dismiss it with back while the request still runs; removeProgressDialog
			// checks isShowing, so a later reply still handles it.
			progressDialog.setCancelable(true);
		}
		((TextView) progressDialog.findViewById(IdResources.tvLoading)).setText(textId);
		progressDialog.show();
	}

	public void removeProgressDialog()
	{
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
	}
}
