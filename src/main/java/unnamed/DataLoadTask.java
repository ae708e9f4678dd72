/*
 * Posted by DataGridView.scheduleLoad. It clears the grid's initialLoad flag, loads the grid's
 * data, and one second later sends a message with what 16773128 to the page manager.
 */
package unnamed;

import android.os.Message;

class DataLoadTask implements Runnable
{
	final DataGridView owner; 
	
	DataLoadTask(DataGridView view)
	{
		this.owner = view;
	}
	
	public void run() 
	{
		owner.initialLoad = false;
		owner.getData();

		Message message = new Message();
		message.what = 16773128;
		AppManager.getInstance().getPageManager().sendMessageDelayed(message, 1000);
	}
}
