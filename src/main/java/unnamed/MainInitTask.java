/*
 * Runs startup image setup: it initializes ImageCache, then the app manager's image store.
 */
package unnamed;

import com.itold.ttkpgl.MainActivity;

public class MainInitTask implements Runnable
{
	final MainActivity activity;
	
	public MainInitTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	public void run()
	{
		ImageCache.init();

		AppManager.getInstance().getImageStore().init();
	}
}
