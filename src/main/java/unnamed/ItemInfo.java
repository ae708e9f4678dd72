package unnamed;

import android.database.Cursor;

/**
 * One item of the game database, with the URL of its icon.
 */
public class ItemInfo
{
	private final int id;
	private final String iconUrl;

	ItemInfo(Cursor c)
	{
		id = c.getInt(c.getColumnIndexOrThrow("id"));
		iconUrl = c.getString(c.getColumnIndexOrThrow("icon"));
	}

	public int getId() { return id; }
	public String getIconUrl() { return iconUrl; }
}
