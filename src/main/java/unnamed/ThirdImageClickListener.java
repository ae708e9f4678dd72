/*
 * Click listener that opens the reply adapter's full-size image dialog for the third picture's
 * URL.
 */
package unnamed;

import android.view.View;

/**
 * 显示第三张大图
 * @ClassName: ThirdImageClickListener 
 */
class ThirdImageClickListener implements View.OnClickListener {

	private final String imageUrl;

	ThirdImageClickListener(ReplyListAdapter host, String imgUrl) {
		owner = host;
		imageUrl = imgUrl;
	}

	@Override
	public void onClick(View view) {
		owner.showImageDialog(imageUrl);
	}

	final ReplyListAdapter owner;
}
