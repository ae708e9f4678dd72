package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. The server address defaults to this machine.
 */
public class Settings
{
	public static final String DEFAULT_SERVER = "http://127.0.0.1:8086";

	private final SharedPreferences prefs;

	public Settings(Context context)
	{
		this.prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	/** The app's folder on the SD card, starting with a separator. */
	public String getDataDir()
	{
		return "/itold/ttkpgl";
	}

	/** Publish time (seconds) of the newest news item the user has seen. */
	public int getLastNewsTime()
	{
		return prefs.getInt("lastNewsTime", 0);
	}

	public int getUserId()
	{
		return prefs.getInt("userId", 0);
	}

	public void setState(int state)
	{
		prefs.edit().putInt("state", state).commit();
	}

	public String getServerAddress()
	{
		return prefs.getString("server", DEFAULT_SERVER);
	}

	public void setServerAddress(String address)
	{
		prefs.edit().putString("server", address).commit();
	}
}
