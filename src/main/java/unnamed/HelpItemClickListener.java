/*
 * Forwards a tap on a HomeHelpView list row to the main controller. It sends the article at that
 * position with what -100.
 */
package unnamed;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

class HelpItemClickListener implements AdapterView.OnItemClickListener
{
	final HomeHelpView owner;
	
	HelpItemClickListener(HomeHelpView view)
	{
		this.owner = view;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The check skips the send while the articles list is empty; position indexes the same
		// list the adapter shows.
		if(null != this.owner.articles && this.owner.articles.size()!=0)
		{
			Message msg = new Message();
			msg.obj = owner.articles.get(position);
			msg.what = -100;
			AppManager.getInstance().getMainController().getHandler().sendMessage(msg);
		}
	}
}
