/*
 * Starts the floating-window service XFService unless ServiceChecker reports a service under that
 * package name already running. It logs which case applied.
 */
package unnamed;

import android.content.Intent;

import com.itold.ttkpgl.MainActivity;
import com.itold.wbxfc.XFService;

public class FloatServiceStarter implements Runnable
{
	final MainActivity activity;
	
	public FloatServiceStarter(MainActivity activity)
	{
		this.activity = activity;
	}
	
	public void run()
	{
		if (!ServiceChecker.isServiceRunning(activity, "com.itold.wbxfc"))
		{
			CommonUtils.log("当前没有悬浮窗service，新开一个");
			try
			{
				// Any exception from startService is swallowed, so a failed start leaves only the
				// earlier log line.
				activity.startService(new Intent(activity, XFService.class));
			}
			catch (Exception ex) { }
		}
		else
		{
			CommonUtils.log("当前已经有悬浮窗service，无需再次运行");
		}
	}
}
