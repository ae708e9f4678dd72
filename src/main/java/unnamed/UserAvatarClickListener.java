/*
 * On avatar tap, asks the page manager for page 50 and, if the result is a ProfilePage, gives it
 * the PostAuthor captured when the row was bound.
 */
package unnamed;

import android.view.View;

/**
 * 点击用户头像进入个人主页，显示个人信息
 * @ClassName: UserAvatarClickListener 
 */
class UserAvatarClickListener implements View.OnClickListener {

    private final PostAuthor author;

    UserAvatarClickListener(ReplyListAdapter host, PostAuthor author) {
        this.owner = host;
        this.author = author;
    }

    @Override
    public void onClick(View view) {
    	 Page page = AppManager.getInstance().getPageManager().showPage(50);
         if (page instanceof ProfilePage) {
             ((ProfilePage)page).setUser(author);
         }
    }
    
    final ReplyListAdapter owner;
}
