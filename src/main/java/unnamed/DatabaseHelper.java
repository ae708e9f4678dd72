/*
 * Opens the app's SQLite database at schema version 6 and keeps one writable handle for callers.
 * Creating the helper calls getWritableDatabase, which makes SQLiteOpenHelper run onCreate on a
 * new database or onUpgrade when the stored version is lower. onCreate builds the whole schema.
 * onUpgrade adds the acomment column for version 1 or older and creates the newer tables.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper 
{
	private SQLiteDatabase database;

	public DatabaseHelper(Context context) 
	{
		// Raising the version number (6) is what makes existing installs run onUpgrade.
		super(context, "yxgl.db", null, 6);
		// Opening here means schema creation or upgrade happens in the constructor, and any
		// failure surfaces there.
		database = getWritableDatabase();
	}

	public SQLiteDatabase getDatabase() 
	{
		return database;
	} 

	public void onCreate(SQLiteDatabase database) 
	{
		// The first six tables store serialized records as BLOBs next to an autoincrement mid; the
		// tid column links a row to an item id.
		database.execSQL("CREATE TABLE IF NOT EXISTS tb_collect (mid INTEGER PRIMARY KEY AUTOINCREMENT, tid INTEGER, article BLOB);");
		database.execSQL("CREATE TABLE IF NOT EXISTS tb_article (mid INTEGER PRIMARY KEY AUTOINCREMENT, tid INTEGER, article BLOB);");
		database.execSQL("CREATE TABLE IF NOT EXISTS tb_action (mid INTEGER PRIMARY KEY AUTOINCREMENT, tid INTEGER, agood INTEGER, abad INTEGER, acomment INTEGER);");
		database.execSQL("CREATE TABLE IF NOT EXISTS tb_ad (mid INTEGER PRIMARY KEY AUTOINCREMENT, adinfo BLOB);");
		database.execSQL("CREATE TABLE IF NOT EXISTS tb_group (mid INTEGER PRIMARY KEY AUTOINCREMENT, groupinfo BLOB);");
		database.execSQL("CREATE TABLE IF NOT EXISTS tb_hot (mid INTEGER PRIMARY KEY AUTOINCREMENT, hotinfo BLOB);");
		
		// The love tables key rows by uid rather than tid.
		database.execSQL("CREATE TABLE IF NOT EXISTS tb_love_copy (mid INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER, love_info BLOB);");
		database.execSQL("CREATE TABLE IF NOT EXISTS tb_love_comment (mid INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER, love_info BLOB);");
		database.execSQL("CREATE TABLE IF NOT EXISTS tb_love_action (mid INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER, agood INTEGER, abad INTEGER);");
		
		//for xf data
		database.execSQL("CREATE TABLE IF NOT EXISTS tb_xf_data (mid INTEGER PRIMARY KEY AUTOINCREMENT, xf_data BLOB);");
		
		database.execSQL("CREATE TABLE IF NOT EXISTS tb_dyread (mid INTEGER PRIMARY KEY AUTOINCREMENT, tid INTEGER);");
		
		//for dynic
		database.execSQL("CREATE TABLE IF NOT EXISTS tb_dynic (mid INTEGER PRIMARY KEY AUTOINCREMENT, sblob BLOB);");
		
		//for save uped pictures
        database.execSQL("CREATE TABLE t_up_pic (mid INTEGER, tid INTEGER, type INTEGER, "
        		 + " position INTEGER, sblob BLOB, "
        		 + " width INTEGER, "
        		 + " height INTEGER, addtime INTEGER);"); 
	}

	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
	{
		// Databases at version 1 or older already have tb_action without acomment, which onCreate
		// now includes; this ALTER brings them in line.
		if(oldVersion <= 1)
		{
			database.execSQL("ALTER TABLE tb_action ADD COLUMN acomment INTEGER");
		}
		// These statements use IF NOT EXISTS, so they run without error whichever older version
		// the database came from.
		database.execSQL("CREATE TABLE IF NOT EXISTS tb_love_copy (mid INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER, love_info BLOB);");
		database.execSQL("CREATE TABLE IF NOT EXISTS tb_love_comment (mid INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER, love_info BLOB);");
		database.execSQL("CREATE TABLE IF NOT EXISTS tb_love_action (mid INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER, agood INTEGER, abad INTEGER);");
		
		//for store xf_data
		database.execSQL("CREATE TABLE IF NOT EXISTS tb_xf_data (mid INTEGER PRIMARY KEY AUTOINCREMENT, xf_data BLOB);");
		
		database.execSQL("CREATE TABLE IF NOT EXISTS tb_dyread (mid INTEGER PRIMARY KEY AUTOINCREMENT, tid INTEGER);");
		
		//for dynic
		database.execSQL("CREATE TABLE IF NOT EXISTS tb_dynic (mid INTEGER PRIMARY KEY AUTOINCREMENT, sblob BLOB);");
		
		//for save uped pictures
        database.execSQL("CREATE TABLE IF NOT EXISTS t_up_pic (mid INTEGER, tid INTEGER, type INTEGER, "
       		 + " position INTEGER, sblob BLOB, "
       		 + " width INTEGER, "
       		 + " height INTEGER, addtime INTEGER);"); 
	}
}
