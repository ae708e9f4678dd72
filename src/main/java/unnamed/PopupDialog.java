package unnamed;

import android.content.Context;

import com.itold.ttkpgl.R;

/**
 * The exit prompt: title, text and its choices, from the alert_dialog layout.
 */
public class PopupDialog extends BaseDialog
{
	public PopupDialog(Context context)
	{
		super(context, R.style.ITODialogStyle);
		setContentView(LayoutResources.alert_dialog);
	}
}
