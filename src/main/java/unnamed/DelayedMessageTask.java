/*
 * Once run, sends a message with what -107 to the main controller's handler. HomeHelpView posts it
 * 50 ms after its transition animation ends.
 */
package unnamed;

import android.os.Message;

class DelayedMessageTask implements Runnable
{
	final HomeHelpView owner;
	
	DelayedMessageTask(HomeHelpView view)
	{
		this.owner = view;
	}
	
	public void run()
	{
		Message msg = new Message();
		msg.what = -107;
		AppManager.getInstance().getMainController().getHandler().sendMessage(msg);
	}
}
