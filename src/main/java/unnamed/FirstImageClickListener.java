/*
 * Click listener that opens the reply adapter's full-size image dialog for the first picture's
 * URL, given at construction.
 */
package unnamed;

import android.view.View;

/**
 * 显示第一张大图
 * @ClassName: FirstImageClickListener 
 */
class FirstImageClickListener implements View.OnClickListener {

    private final String imageUrl;

    FirstImageClickListener(ReplyListAdapter host, String imgUrl) {
        this.owner = host;
        this.imageUrl = imgUrl;
    }

    @Override
    public void onClick(View view) {
        owner.showImageDialog(imageUrl);
    }
    
    private final ReplyListAdapter owner;
}
