/*
 * Click listener that opens the reply adapter's full-size image dialog for the second picture's
 * URL.
 */
package unnamed;

import android.view.View;

/**
 * 显示第二张大图
 * @ClassName: SecondImageClickListener 
 */
class SecondImageClickListener implements View.OnClickListener {

	private final String imageUrl;

	SecondImageClickListener(ReplyListAdapter host, String imgUrl) {
		owner = host;
		imageUrl = imgUrl;
	}

	@Override
	public void onClick(View view) {
		owner.showImageDialog(imageUrl);
	}
	
	final ReplyListAdapter owner;
}
