package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.itold.library.ui.ITOViewFlipperCommon;

/**
 * One screen shown by the page manager. mViewId is the page id the manager knows it by.
 */
public class Page extends FrameLayout
{
	public int mViewId;
	protected final LayoutInflater mInflater;
	protected final ITOViewFlipperCommon mFlipper;

	public Page(Context context, ITOViewFlipperCommon flipper)
	{
		super(context);
		this.mFlipper = flipper;
		this.mInflater = LayoutInflater.from(context);
	}

	/**
	 * Called by the page manager once the page's in-animation has ended.
	 */
	public void onTransAnimEnd() {}

	public void handleMessage(Message msg) {}

	/**
	 * True when the page has handled the back key itself.
	 */
	public boolean onKeyBackPressed() { return false; }

	public void onOrientationChanged(int direction) {}

	public void onViewPause() {}

	public void onViewResume() {}
}
