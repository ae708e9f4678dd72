/*
 * Holds one row of the games table, read column by column from a cursor already positioned on that
 * row; the cursor is neither moved nor closed here, so the caller owns both.
 */
package unnamed;

import android.database.Cursor;

/**
 * One game of the game database: its titles and the URLs of its pictures.
 */
public class GameInfo
{
	private final int id;
	private final String title;
	private final String shortName;
	private final String picUrl;
	private final String smallPicUrl;
	private final String iconUrl;
	private final String thumbUrl;

	/**
	 * Each column is looked up by name, so a cursor lacking any of the seven columns makes
	 * getColumnIndexOrThrow throw IllegalArgumentException; a NULL text cell gives null.
	 */
	GameInfo(Cursor c)
	{
		id = c.getInt(c.getColumnIndexOrThrow("id"));
		title = c.getString(c.getColumnIndexOrThrow("title"));
		shortName = c.getString(c.getColumnIndexOrThrow("short_name"));
		picUrl = c.getString(c.getColumnIndexOrThrow("pic"));
		smallPicUrl = c.getString(c.getColumnIndexOrThrow("small_pic"));
		iconUrl = c.getString(c.getColumnIndexOrThrow("icon"));
		thumbUrl = c.getString(c.getColumnIndexOrThrow("thumb"));
	}

	public int getId() { return id; }
	public String getTitle() { return title; }
	public String getShortName() { return shortName; }
	public String getPicUrl() { return picUrl; }
	public String getSmallPicUrl() { return smallPicUrl; }
	public String getIconUrl() { return iconUrl; }
	public String getThumbUrl() { return thumbUrl; }
}
