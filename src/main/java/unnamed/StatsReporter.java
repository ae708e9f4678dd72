package unnamed;

import android.content.Context;

/**
 * Usage statistics. There is no analytics service here, so events are only logged.
 */
public class StatsReporter
{
	public static void report(Context context, String event, String value)
	{
		CommonUtils.log("stat " + event + ": " + value);
	}
}
