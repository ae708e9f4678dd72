/*
 * Robolectric tests of the app's start-up. Each test launches the main activity through TestApp
 * with a server address on the local machine, then checks one visible effect. The effects are the
 * home page with its shortcut views, the game picture folder, a toast when the SD card is removed,
 * the floating service starting only when no service of its package is running, and the floating
 * icon reopening the main activity.
 */
package com.itold.ttkpgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.itold.wbxfc.XFService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.Collections;

import unnamed.AppManager;
import unnamed.FloatServiceStarter;
import unnamed.HomeHelpView;
import unnamed.IdResources;
import unnamed.ImageCache;
import unnamed.TestApp;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Test
	public void startShowsHomePageWithShortcutsAndMakesImageFolders()
	{
		MainActivity activity = TestApp.launch("http://127.0.0.1:1");
		assertTrue(AppManager.getInstance().getPageManager().getCurrentPage() instanceof HomeHelpView);
		for (int id : new int[] { IdResources.ivZiXun, IdResources.ivWenTi, IdResources.ivTuJian,
				IdResources.ivFuZhu, IdResources.ivGaoFen, IdResources.ivGongLue, IdResources.ivFeedback })
		{
			assertTrue(activity.findViewById(id).isShown());
		}
		// ImageCache.getPath builds the folder under the external storage data dir, so this checks
		// that start-up created the game picture folder.
		assertTrue(new File(ImageCache.getPath("/gamepic/")).isDirectory());
	}

	@Test
	public void sdcardRemovalShowsToast()
	{
		MainActivity activity = TestApp.launch("http://127.0.0.1:1");
		activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_REMOVED, Uri.parse("file:///sdcard")));
		// The toast is read only after TestApp.idle, which gives the queued broadcast a chance to
		// be handled.
		TestApp.idle(10);
		assertEquals(activity.getString(R.string.sdcard_removed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void floatServiceStartsOnceAndNotWhileRunning()
	{
		MainActivity activity = TestApp.launch("http://127.0.0.1:1");
		// Launching must already have started the floating service once. getNextStartedService
		// consumes that intent, so the later null check sees only new starts.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(XFService.class.getName(), started.getComponent().getClassName());

		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(activity, XFService.class);
		// With a running service of XFService's package reported, ServiceChecker finds it, and the
		// test expects a fresh starter run to start nothing.
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
				.setServices(Collections.singletonList(running));
		new FloatServiceStarter(activity).run();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	@Test
	public void floatingIconBringsAppToFront()
	{
		XFService service = Robolectric.buildService(XFService.class).create().get();
		WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
		// The service is expected to have added its floating icon as the first view of the shadow
		// window manager; a click on it must start MainActivity.
		View icon = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().get(0);
		icon.performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}
}
