/*
 * Page that fills a user's name, level badge and avatar from the PostAuthor given to setUser.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.itold.library.ui.ITOViewFlipperCommon;
import com.itold.ttkpgl.R;

/**
 * Page 50: a user's profile with name, level icon and avatar.
 */
public class ProfilePage extends Page
{
	public ProfilePage(Context context, ITOViewFlipperCommon flipper)
	{
		super(context, flipper);
		this.mViewId = 50;
		mInflater.inflate(R.layout.profile_page, this);
	}

	public void setUser(PostAuthor user)
	{
		((TextView) findViewById(R.id.tvUserName)).setText(user.getNickname());
		// A level without an icon gives -1, which is replaced by a transparent drawable so the
		// badge area stays empty.
		int level = LevelIconUtils.getLevelIcon(getContext(), user.getLevel());
		((ImageView) findViewById(R.id.ivHeadFlag)).setImageResource(level == -1 ? R.drawable.transparent : level);
		// The avatar is looked up only in the type-13 image cache, under the path derived from its
		// URL. It is not downloaded here, so a missing file falls back to head_bg.
		Bitmap avatar = ImageCache.getBitmap(CommonUtils.getCachePath(user.getAvatarUrl()), 13);
		ImageView head = (ImageView) findViewById(R.id.ivHead);
		if (avatar != null)
		{
			head.setImageBitmap(CommonUtils.frameBitmap(avatar, 0xFFF59C48));
		}
		else
		{
			head.setImageResource(R.drawable.head_bg);
		}
	}
}
