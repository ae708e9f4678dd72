/*
 * Asks the activity manager for every running service it will report and checks each service's
 * class name against a package prefix.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceChecker
{
	/**
	 * True when a running service's class lies under the given package name.
	 */
	public static boolean isServiceRunning(Context context, String packageName)
	{
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
		if (services != null)
		{
			for (ActivityManager.RunningServiceInfo info : services)
			{
				// The added dot makes com.a match com.a.Service but not com.ab.Service.
				if (info.service.getClassName().startsWith(packageName + "."))
				{
					return true;
				}
			}
		}
		return false;
	}
}
