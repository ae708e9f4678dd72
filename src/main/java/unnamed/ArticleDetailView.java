package unnamed;

import android.content.Context;

import com.itold.ttkpgl.ui.ITOViewFlipper;

/**
 * Page 6, one article. Its body is issue 5's; this holds only what the list pages call.
 */
public class ArticleDetailView extends BaseFlipperView
{
	public ArticleDetailView(Context context, ITOViewFlipper flipper)
	{
		super(context, flipper);
		this.mViewId = 6;
	}

	public void showArticle(boolean fromCache, int id, int publishTime)
	{
	}
}
