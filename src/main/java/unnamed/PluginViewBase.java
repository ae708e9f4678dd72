/*
 * Base page type that holds the plugin page ids; ActionClickListener opens VIEW_DB_DETAIL_VIEW
 * through the page manager.
 */
package unnamed;

import android.content.Context;

import com.itold.library.ui.ITOViewFlipperCommon;

public abstract class PluginViewBase extends Page
{
	public static final int VIEW_DATA = 1000;
	public static final int VIEW_DB_COMPARE = 1001;
	public static final int VIEW_DB_DETAIL = 1002;
	public static final int VIEW_DB_DETAIL_VIEW = 1003;

	public PluginViewBase(Context context, ITOViewFlipperCommon flipper) 
	{
		super(context, flipper);
	}
}
