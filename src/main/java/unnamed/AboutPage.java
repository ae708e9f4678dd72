/*
 * Gives the common titled page the about id 17 and sets its title from a string resource.
 */
package unnamed;

import android.content.Context;

import com.itold.ttkpgl.R;
import com.itold.ttkpgl.ui.ITOViewFlipper;

/**
 * Page 17, the about page.
 */
public class AboutPage extends TitledPage
{
	public AboutPage(Context context, ITOViewFlipper flipper)
	{
		super(context, flipper, 17);
		setPageTitle(context.getString(R.string.about_title));
	}
}
