/*
 * Shows one game from the game database: showDetail fills the picture, title and short name views
 * from a GameInfo.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.itold.library.ui.ITOViewFlipperCommon;

/**
 * Page 1003: one game's picture, title and short name.
 */
public class GameDetailView extends PluginViewBase implements ActionHandler
{
	public GameDetailView(Context context, ITOViewFlipperCommon flipper)
	{
		super(context, flipper);
		this.mViewId = VIEW_DB_DETAIL_VIEW;
		mInflater.inflate(LayoutResources.gamedb_detail_view, this);
	}

	/**
	 * The picture is read from the local copy of its URL's file, first the SD card path and then
	 * the app's own files; when neither exists the view is given null.
	 */
	public void showDetail(GameInfo info, int sourceId)
	{
		((ImageView) findViewById(IdResources.ivImg)).setImageBitmap(
				FileUtils.loadBitmap(getContext(), CommonUtils.toLocalPath(info.getPicUrl())));
		((TextView) findViewById(IdResources.tvTitle)).setText(info.getTitle());
		((TextView) findViewById(IdResources.tvCenter1)).setText(info.getShortName());
	}
}
