package unnamed;

import android.content.Context;

import com.itold.ttkpgl.ui.ITOViewFlipper;

/**
 * Page 32, the video centre: shows the title it is given.
 */
public class VideoPage extends TitledPage
{
	public VideoPage(Context context, ITOViewFlipper flipper)
	{
		super(context, flipper, 32);
	}
}
