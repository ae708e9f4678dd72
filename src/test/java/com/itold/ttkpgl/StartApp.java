/*
 * Starts a StubServer on the files under stubs/data and commits its address to the "server"
 * setting before MainActivity is built, so the app reads it at launch. The main looper is then
 * driven for a fixed time while background replies post back to it. After that, the decor view is
 * drawn into a bitmap and written as a PNG. printTexts then walks the view tree depth first.
 */
package com.itold.ttkpgl;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The README's start: runs the server stand-in, launches MainActivity, saves target/start.png and
 * prints the texts on screen. Surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		StubServer server = new StubServer(new File("stubs/data"), 0);
		server.start();
		// commit writes synchronously, so the value is in place before the activity below is
		// created.
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
				.putString("server", server.getAddress()).commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// 40 rounds of 100 ms looper time plus 50 ms real sleep: 4 s of main-thread time and about
		// 2 s of wall time, so network threads can finish and their results can be handled.
		for (int i = 0; i < 40; i++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
		View root = activity.getWindow().getDecorView();
		// NATIVE graphics mode makes draw produce real pixels; the decor view already has its size
		// from the setup() layout pass.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/start.png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen saved to " + png.getPath() + "; texts on screen:");
		printTexts(root);
		server.stop();
	}

	private static void printTexts(View view)
	{
		// isShown is false for a hidden view and for all its descendants, so returning here skips
		// whole hidden subtrees.
		if (!view.isShown())
		{
			return;
		}
		// Buttons are TextViews too, so their labels are printed; empty texts are skipped.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
		{
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
