/*
 * Closes the image dialog on tap and clears the adapter's picView, so getPicView returns null once
 * the dialog is closed.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * 销毁显示图片的对话框
 * @ClassName: ImageDialogDismissListener 
 */
class ImageDialogDismissListener implements View.OnClickListener {

    private final Dialog dialog;

    ImageDialogDismissListener(ReplyListAdapter host, Dialog iDialog) {
        owner = host;
        dialog = iDialog;
    }

    @Override
    public void onClick(View view) {
    	dialog.dismiss();
        owner.picView = null;
    }
    
    final ReplyListAdapter owner;
}
