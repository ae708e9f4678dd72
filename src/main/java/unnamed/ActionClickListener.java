/*
 * Handles a tap on a grid item's action button by looking the item up again in the database by its
 * id and acting on the global AppState.mode. In mode 3 it logs a stats event and opens the detail
 * page. In modes 5 and 6 it sends the item back to the page manager, leaves the page and resets
 * the mode to 3. Any other mode does nothing.
 */
package unnamed;

import android.os.Message;
import android.view.View;

class ActionClickListener implements View.OnClickListener
{
	final DataGridAdapter adapter;
	
	ActionClickListener(DataGridAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	public void onClick(View v) 
	{
		// The tag is set to the row's GameInfo in DataGridAdapter.getView; only its id is used
		// here, to fetch a fresh record.
		GameInfo gi = (GameInfo)v.getTag();
		GameInfo detail = AppManager.getInstance().getDatabase().queryById(gi.getId());
		
		switch(AppState.mode)
		{
		case 3:
			//show detail page
			StatsReporter.report(adapter.owner.getContext(), "15", ""+adapter.owner.categoryId);
			
			// showPage returns a Page; the detail is only passed on when that page implements
			// ActionHandler.
			Page view = AppManager.getInstance().getPageManager().showPage(PluginViewBase.VIEW_DB_DETAIL_VIEW);
			if(view instanceof ActionHandler)
			{
				((ActionHandler)view).showDetail(detail, adapter.owner.sourceId);
			}
			
			break;
			
		case 5:
		{
			// Modes 5 and 6 differ only in msg.what; both carry the record, the mode argument and
			// the grid's source id.
			Message msg = Message.obtain();
			msg.what = -101;
			msg.obj = detail;
			msg.arg1 = AppState.modeArg;
			msg.arg2 = adapter.owner.sourceId;
			AppManager.getInstance().getPageManager().sendMessage(msg);
			
			AppManager.getInstance().getPageManager().goBack();
			// Setting the mode back to 3 makes later taps open the detail page again.
			AppState.mode = 3;
			break;
		}
			
		case 6:
		{
			Message msg = Message.obtain();
			msg.what = -102;
			msg.obj = detail;
			msg.arg1 = AppState.modeArg;
			msg.arg2 = adapter.owner.sourceId;
			AppManager.getInstance().getPageManager().sendMessage(msg);
			
			AppManager.getInstance().getPageManager().goBack();
			AppState.mode = 3;
			break;
		}
		
		default:
			break;
		}
	}
}
