/*
 * Tests the home page. Its article list comes from a StubServer, and a NoData answer or a stopped
 * server must leave that list as it was. Menu badges and item widths follow MenuItemEntry.items,
 * and CommonUtils.formatTime shows relative times for recent moments.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.itold.ttkpgl.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeHelpViewTest
{
	private static ListView list(MainActivity activity)
	{
		return (ListView) activity.findViewById(IdResources.listView);
	}

	@Test
	public void homeListShowsServersNewestArticles() throws Exception
	{
		StubServer server = TestApp.startServer();
		final MainActivity activity = TestApp.launch(server.getAddress());
		// waitUntil reports whether the condition came true; more than one row first, then exactly
		// 20.
		assertTrue(TestApp.waitUntil(() -> list(activity).getCount() > 1));
		assertEquals(20, list(activity).getCount());
		// The stand-in's newest article comes first.
		Article first = (Article) list(activity).getItemAtPosition(0);
		assertEquals("新版攻略：角色搭配（4）", first.getTitle());
		server.stop();
	}

	@Test
	public void noDataOrServerDownLeavesListAsItWas() throws Exception
	{
		StubServer server = TestApp.startServer();
		final MainActivity activity = TestApp.launch(server.getAddress());
		assertTrue(TestApp.waitUntil(() -> list(activity).getCount() == 20));
		// Past the last page the server answers NoData.
		AppManager.getInstance().getNetManager().requestNewArticles(10086, 9, false);
		TestApp.settle();
		assertEquals(20, list(activity).getCount());
		server.stop();
		// With the server stopped, the same request fails and the list must still hold 20 rows.
		AppManager.getInstance().getNetManager().requestNewArticles(10086, 0, false);
		TestApp.settle();
		assertEquals(20, list(activity).getCount());
	}

	@Test
	public void menuBadgesAndWidthsFollowTheEntries()
	{
		MainActivity activity = TestApp.launch("http://127.0.0.1:1");
		HomeHelpView home = (HomeHelpView) AppManager.getInstance().getPageManager().getCurrentPage();
		LinearLayout menu = new LinearLayout(activity);
		// MenuItemEntry.items is static, so it is emptied before and after to keep other tests
		// unaffected.
		MenuItemEntry.items.clear();
		for (int id = 1; id <= 3; id++)
		{
			MenuItemEntry entry = new MenuItemEntry();
			entry.menuId = id;
			MenuItemEntry.items.add(entry);
			// Each item mimics the layout updateMenuItem expects: child 0 a view, child 1 the
			// badge TextView.
			RelativeLayout item = new RelativeLayout(activity);
			item.addView(new View(activity));
			item.addView(new TextView(activity));
			menu.addView(item);
		}
		// A count of 0 hides the badge, 98 is shown as the number, 99 is shown as "N"; an unknown
		// menuId gives index -1.
		home.updateMenuItem(1, 0, true, menu);
		home.updateMenuItem(2, 98, true, menu);
		home.updateMenuItem(3, 99, true, menu);
		assertEquals(View.GONE, badge(menu, 0).getVisibility());
		assertEquals("98", badge(menu, 1).getText().toString());
		assertEquals("N", badge(menu, 2).getText().toString());
		assertEquals(-1, home.findMenuIndex(7));

		Context context = activity;
		int width = CommonUtils.getScreenWidth(context);
		// At density 1 and a 480-pixel screen: three entries give 480 / 3 = 160, five give (480 -
		// 18) / 4 = 115.
		assertEquals(width / 3, home.getMenuItemWidth());
		MenuItemEntry.items.add(new MenuItemEntry());
		MenuItemEntry.items.add(new MenuItemEntry());
		assertEquals((width - CommonUtils.dip2px(context, 18.0F)) / 4, home.getMenuItemWidth());
		MenuItemEntry.items.clear();
	}

	private static TextView badge(LinearLayout menu, int index)
	{
		return (TextView) ((RelativeLayout) menu.getChildAt(index)).getChildAt(1);
	}

	@Test
	public void timesShowRelativeForTheLastDayElseTheDate()
	{
		MainActivity activity = TestApp.launch("http://127.0.0.1:1");
		// Seconds since the epoch: 60 s ago, 600 s ago (10 minutes) and 7300 s ago (2 hours, the
		// extra 100 s dropped); older times show the date, and 0 gives an empty string.
		int now = (int) (System.currentTimeMillis() / 1000);
		assertEquals("刚刚", CommonUtils.formatTime(activity, now - 60));
		assertEquals("10分钟前", CommonUtils.formatTime(activity, now - 600));
		assertEquals("2小时前", CommonUtils.formatTime(activity, now - 7300));
		assertEquals("2025-12-06", CommonUtils.formatTime(activity, 1765000000).substring(0, 10));
		assertEquals("", CommonUtils.formatTime(activity, 0));
	}
}
