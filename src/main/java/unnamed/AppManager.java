/*
 * Holds the app-wide services behind a static instance set in MainActivity.onCreate. getInstance
 * returns null before that assignment. Settings, net manager, group cache and image store are
 * built with the object. Read history and the database are built on their first call, under the
 * object lock, so two threads get the same one.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import com.itold.ttkpgl.MainActivity;
import com.itold.ttkpgl.ui.ITOViewFlipper;

/**
 * The app's one root object: MainActivity creates it and every part reaches the others through
 * it.
 */
public class AppManager
{
	/**
	 * Public and not final: MainActivity assigns it directly, and each new onCreate replaces it.
	 */
	public static AppManager instance;

	private final MainActivity mainController;
	private final ITOViewFlipper pageManager;
	private final Settings settings;
	private final NetManager netManager;
	private final GroupCache groupCache = new GroupCache();
	private final ImageStore imageStore = new ImageStore();
	private ReadHistory readHistory;
	private ServerRequest database;

	public AppManager(MainActivity activity, ITOViewFlipper pageManager)
	{
		this.mainController = activity;
		this.pageManager = pageManager;
		this.settings = new Settings(activity.getApplicationContext());
		// NetManager takes the settings, so settings must be built first.
		this.netManager = new NetManager(settings);
	}

	public static AppManager getInstance()
	{
		return instance;
	}

	public Context getAppContext()
	{
		// The application context outlives the activity, so the database helpers built from it do
		// not keep the activity alive.
		return mainController.getApplicationContext();
	}

	public Typeface getTypeface()
	{
		return Typeface.DEFAULT;
	}

	public Settings getSettings()
	{
		return settings;
	}

	public NetManager getNetManager()
	{
		return netManager;
	}

	public ITOViewFlipper getPageManager()
	{
		return pageManager;
	}

	public MainActivity getMainController()
	{
		return mainController;
	}

	public synchronized ReadHistory getReadHistory()
	{
		if (readHistory == null)
		{
			readHistory = new ReadHistory(new DatabaseHelper(getAppContext()));
		}
		return readHistory;
	}

	public GroupCache getGroupCache()
	{
		return groupCache;
	}

	public ImageStore getImageStore()
	{
		return imageStore;
	}

	/** The game database, opened on first use. */
	public synchronized ServerRequest getDatabase()
	{
		if (database == null)
		{
			database = new ServerRequest(getAppContext());
		}
		return database;
	}

	/**
	 * Replaces the database getDatabase returns; passing null makes the next getDatabase open a
	 * new one.
	 */
	public synchronized void setSource(ServerRequest source)
	{
		database = source;
	}
}
