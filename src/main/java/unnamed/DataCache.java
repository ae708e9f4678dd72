package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Data kept for the whole run. newTimeConfig holds, per list type, the time up to which articles
 * count as old; null while none is known.
 */
public class DataCache
{
	public static TimeConfig newTimeConfig;

	public static class TimeConfig
	{
		private final List entries = new ArrayList();

		public List getEntries() { return entries; }
		public int getEntryCount() { return entries.size(); }
	}
}
