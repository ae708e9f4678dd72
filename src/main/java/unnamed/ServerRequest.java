/*
 * Opens or creates game_3.db in the app's folder on external storage and makes sure its games and
 * items tables exist. It then reads those tables into GameInfo and ItemInfo lists ordered by id.
 * Game queries share one helper that binds a single integer filter as a string argument. The
 * database stays open from construction until close, and each query opens and closes its own
 * cursor.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The game database game_3.db in the app's data folder: games (with their category, source,
 * titles and picture URLs) and items (with their icon URL).
 */
public class ServerRequest
{
	private final SQLiteDatabase db;

	public ServerRequest(Context context)
	{
		// The folder is the external storage root plus the settings' data dir, created with its
		// parents before the database file is opened inside it.
		File dir = new File(Environment.getExternalStorageDirectory().getPath()
				+ new Settings(context).getDataDir());
		dir.mkdirs();
		db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "game_3.db"), null);
		// IF NOT EXISTS leaves an existing table and its rows as they are.
		db.execSQL("CREATE TABLE IF NOT EXISTS games (id INTEGER PRIMARY KEY, title TEXT,"
				+ " short_name TEXT, category INTEGER, source INTEGER, pic TEXT, small_pic TEXT,"
				+ " icon TEXT, thumb TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS items (id INTEGER PRIMARY KEY, icon TEXT)");
	}

	public List<GameInfo> getGames()
	{
		return queryGames(null, 0);
	}

	public List<GameInfo> queryByCategory(int category)
	{
		return queryGames("category = ?", category);
	}

	public List<GameInfo> queryBySource(int source)
	{
		return queryGames("source = ?", source);
	}

	/** The game of that id, or null. */
	public GameInfo queryById(int id)
	{
		// id is the primary key, so at most one row matches.
		List<GameInfo> games = queryGames("id = ?", id);
		return games.isEmpty() ? null : games.get(0);
	}

	public List<ItemInfo> getItems()
	{
		List<ItemInfo> items = new ArrayList<ItemInfo>();
		Cursor c = db.query("items", null, null, null, null, null, "id");
		while (c.moveToNext())
		{
			items.add(new ItemInfo(c));
		}
		c.close();
		return items;
	}

	public void close()
	{
		db.close();
	}

	private List<GameInfo> queryGames(String where, int value)
	{
		List<GameInfo> games = new ArrayList<GameInfo>();
		// With a null where, the value is ignored and no arguments are passed, so every game is
		// returned; queryByCategory(3) runs category = ? with the argument "3".
		Cursor c = db.query("games", null, where,
				where == null ? null : new String[] { String.valueOf(value) }, null, null, "id");
		while (c.moveToNext())
		{
			games.add(new GameInfo(c));
		}
		c.close();
		return games;
	}
}
