package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.itold.ttkpgl.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Starts the server stand-in and the app pointed at it, and runs the main looper for tests.
 */
public class TestApp
{
	public static StubServer startServer() throws Exception
	{
		StubServer server = new StubServer(new File("stubs/data"), 0);
		server.start();
		return server;
	}

	/** Launches MainActivity against that server and lets the home page's transition end. */
	public static MainActivity launch(String serverAddress)
	{
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
				.putString("server", serverAddress).commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(500);
		return activity;
	}

	public static void idle(long millis)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the main looper until the condition holds (at most about 10 s). */
	public static boolean waitUntil(Callable<Boolean> condition) throws Exception
	{
		for (int i = 0; i < 200; i++)
		{
			idle(50);
			if (condition.call())
			{
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	/** Gives replies in flight about a second to arrive. */
	public static void settle() throws Exception
	{
		for (int i = 0; i < 10; i++)
		{
			idle(50);
			Thread.sleep(50);
		}
	}
}
