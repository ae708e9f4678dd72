package unnamed;

import android.content.Context;

import com.itold.ttkpgl.ui.ITOViewFlipper;

/**
 * Page 21, the love-help page: shows the title it is given.
 */
public class LoveHelpPage extends TitledPage
{
	public LoveHelpPage(Context context, ITOViewFlipper flipper)
	{
		super(context, flipper, 21);
	}
}
