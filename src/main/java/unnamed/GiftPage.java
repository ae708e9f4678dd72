package unnamed;

import android.content.Context;

import com.itold.ttkpgl.ui.ITOViewFlipper;

/**
 * Page 25, the gift centre: shows the title it is given.
 */
public class GiftPage extends TitledPage
{
	public GiftPage(Context context, ITOViewFlipper flipper)
	{
		super(context, flipper, 25);
	}
}
