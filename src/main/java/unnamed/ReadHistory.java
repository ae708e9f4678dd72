/*
 * Records opened article ids in the tb_dyread table of the helper's database and answers whether
 * an id was opened.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Ids of the articles the user has opened, kept in tb_dyread.
 */
public class ReadHistory
{
	private final DatabaseHelper helper;

	public ReadHistory(DatabaseHelper helper)
	{
		this.helper = helper;
	}

	public boolean isRead(int id)
	{
		Cursor cursor = helper.getDatabase().rawQuery("SELECT mid FROM tb_dyread WHERE tid = ?",
				new String[] { String.valueOf(id) });
		try
		{
			// Any matching row makes moveToFirst true, and the finally block closes the cursor on
			// every path.
			return cursor.moveToFirst();
		}
		finally
		{
			cursor.close();
		}
	}

	public void markRead(int id)
	{
		// Inserts only when isRead finds no row, so repeated calls keep one row per id.
		if (!isRead(id))
		{
			ContentValues values = new ContentValues();
			values.put("tid", id);
			helper.getDatabase().insert("tb_dyread", null, values);
		}
	}
}
