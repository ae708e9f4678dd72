/*
 * Tests the tabbed article list pages against a StubServer. These pages are opened from home
 * shortcuts or as page 43, with seven tabs that each load when selected. The tests cover
 * pull-to-refresh at the head and foot, the right-hand reload button, thumbnails, read marks and
 * error toasts. They also check the database version. Each test launches the app and settles.
 * settle drives the looper for fixed time, and touch gestures are built by hand from MotionEvents.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.itold.ttkpgl.MainActivity;
import com.itold.ttkpgl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TabbedArticleListTest
{
	private StubServer server;
	private MainActivity activity;

	@Before
	public void start() throws Exception
	{
		server = TestApp.startServer();
		activity = TestApp.launch(server.getAddress());
		settle();
	}

	@After
	public void stop()
	{
		server.stop();
	}

	private static void settle() throws InterruptedException
	{
		// 25 rounds of 100 ms looper time and 40 ms sleep: 2.5 s for the app, about 1 s of wall
		// time.
		for (int i = 0; i < 25; i++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(40);
		}
	}

	private TabbedArticleListView open(int shortcut) throws Exception
	{
		activity.findViewById(shortcut).performClick();
		settle();
		return (TabbedArticleListView) top();
	}

	private Page top()
	{
		return AppManager.getInstance().getPageManager().getCurrentPage();
	}

	private static ArticlePageView page(TabbedArticleListView view, int tab)
	{
		// pageViews holds one page per tab, in tab order.
		return (ArticlePageView) view.pageViews.get(tab);
	}

	/** A finger drag by dx (0 or leftwards) and dy, in three moves. */
	private static void drag(View view, int dx, int dy) throws Exception
	{
		long t = SystemClock.uptimeMillis();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 4; i++)
		{
			// Integer steps of dx * i / 3: for dx = -250, x runs 300, 217, 134, 50; for dy = 300,
			// y runs 150, 250, 350, 450; events are 20 ms apart.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, actions[i], 300 + dx * i / 3, 150 + dy * i / 3, 0));
		}
		settle();
		// Nothing draws here, so the frames that would end a pager's scroll are called by hand.
		view.computeScroll();
		view.computeScroll();
		settle();
	}

	private static void pull(View view, int dy) throws Exception
	{
		// A positive dy pulls the header down; a negative one pushes the footer up.
		drag(view, 0, dy);
	}

	@Test
	public void shortcutOpensItsCategoryAndBackReturns() throws Exception
	{
		TabbedArticleListView view = open(R.id.ivZiXun);
		assertEquals("最新资讯", ((TextView) view.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals(View.GONE, view.findViewById(R.id.vptGLTitle).getVisibility());
		assertEquals(16, page(view, 0).items.size());
		assertEquals(1001, ((Article) page(view, 0).items.get(0)).getId());
		// The loading dialog must be closed once the list has arrived.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		TabbedArticleListView second = open(R.id.ivWenTi);
		// Each shortcut makes a new page, and back from it returns to the earlier instance.
		assertNotSame(view, second);
		second.findViewById(R.id.flBack).performClick();
		assertSame(view, top());
	}

	private TabbedArticleListView openAll() throws Exception
	{
		// Page 43 is the list without a header, with seven tab titles.
		AppManager.getInstance().getPageManager().showPage(43);
		settle();
		return (TabbedArticleListView) top();
	}

	private static void tap(TabbedArticleListView view, int tab) throws Exception
	{
		((ViewGroup) view.findViewById(R.id.llHost)).getChildAt(tab).performClick();
		settle();
	}

	@Test
	public void withoutHeaderTheNewestTabComesFirstAndTabsLoadWhenSelected() throws Exception
	{
		TabbedArticleListView view = openAll();
		ViewGroup titles = (ViewGroup) view.findViewById(R.id.llHost);
		assertEquals(7, titles.getChildCount());
		assertEquals("最新", ((TextView) titles.getChildAt(0)).getText().toString());
		assertEquals(20, page(view, 0).items.size());
		tap(view, 3);
		// Tab 3 had nothing until tapped, then loads 3 items.
		assertEquals(3, page(view, 3).items.size());
	}

	@Test
	public void headerAppendsTheNextPageUntilTheLastAndFooterReloadsTheFirst() throws Exception
	{
		ArticlePageView list = page(openAll(), 0);
		View refresh = list.findViewById(R.id.pullRefreshView);
		String time = ((TextView) list.findViewById(R.id.pull_to_refresh_updated_at)).getText().toString();
		assertTrue(time, time.startsWith("最后更新：20"));
		// The first pull goes to a dead address and must leave the list alone. The second, against
		// the server, appends the next page: 20 + 11 = 31. The third, past the last page, adds no
		// toast.
		AppManager.getInstance().getSettings().setServerAddress("http://127.0.0.1:1");
		pull(refresh, 300);
		AppManager.getInstance().getSettings().setServerAddress(server.getAddress());
		pull(refresh, 300);
		assertEquals(31, list.items.size());
		int toasts = ShadowToast.shownToastCount();
		pull(refresh, 300);
		assertEquals(toasts, ShadowToast.shownToastCount());
		((ListView) list.findViewById(R.id.listView)).setSelection(30);
		settle();
		// From row 30, pulling up at the footer reloads the first page, back to 20 rows.
		pull(refresh, -300);
		assertEquals(20, list.items.size());
		((ListView) list.findViewById(R.id.listView)).setSelection(0);
		settle();
		pull(refresh, 300);
		assertEquals(31, list.items.size());
	}

	@Test
	public void rightButtonReloadsTheTabOnScreenAndOtherTabsReloadWhenSelected() throws Exception
	{
		TabbedArticleListView view = openAll();
		TextView button = (TextView) view.findViewById(R.id.btnRight);
		// The first click changes the label and reloads tab 0 (20 rows); dragging left selects tab
		// 1, which loads its own 20.
		button.performClick();
		assertEquals("全部\n攻略", button.getText().toString());
		settle();
		assertEquals(20, page(view, 0).items.size());
		drag(view.findViewById(R.id.viewPager), -250, 0);
		assertEquals(20, page(view, 1).items.size());
		button.performClick();
		// Clicking again empties tab 0 and reloads the tab on screen, tab 1, with 16 rows.
		assertEquals(0, page(view, 0).items.size());
		settle();
		assertEquals(16, page(view, 1).items.size());
		button.performClick();
		settle();
		// After a third click, pulling tab 1's header appends to 23 rows; tapping tab 0 loads it
		// again with 20.
		pull(page(view, 1).findViewById(R.id.pullRefreshView), 300);
		assertEquals(23, page(view, 1).items.size());
		tap(view, 0);
		assertEquals(20, page(view, 0).items.size());
	}

	private static View row(TabbedArticleListView view, int position, int id)
	{
		// getChildAt counts visible children, which match positions here because the list is
		// scrolled to the top.
		return ((ListView) page(view, 0).findViewById(R.id.listView)).getChildAt(position).findViewById(id);
	}

	@Test
	public void thumbnailsAreFetchedAndShownInPlaceOfTheSummary() throws Exception
	{
		TabbedArticleListView view = open(R.id.ivWenTi);
		assertEquals(View.VISIBLE, row(view, 0, R.id.ivIcon).getVisibility());
		assertEquals(View.GONE, row(view, 0, R.id.tvContent).getVisibility());
		assertEquals(View.GONE, row(view, 2, R.id.ivIcon).getVisibility());
		assertEquals("常见问题第4篇，讲解角色搭配。", ((TextView) row(view, 2, R.id.tvContent)).getText().toString());
		String name = CommonUtils.getCachePath(((Article) page(view, 0).items.get(0)).getImageUrl());
		// The thumbnail's cache file is deleted and message 16773122 names it in a
		// DownloadRequest; row 0 then hides its icon.
		assertTrue(ImageCache.getFile(name, 13).delete());
		AppManager.getInstance().getPageManager().sendMessage(Message.obtain(null, 16773122, new DownloadRequest(null, null, 13, name)));
		settle();
		assertEquals(View.GONE, row(view, 0, R.id.ivIcon).getVisibility());
	}

	@Test
	public void tapOpensTheArticleAndOnceReadItShowsReadOnResume() throws Exception
	{
		TabbedArticleListView view = open(R.id.ivWenTi);
		assertEquals("精", ((TextView) row(view, 0, R.id.tvTip)).getText().toString());
		assertEquals("新", ((TextView) row(view, 1, R.id.tvTip)).getText().toString());
		ListView list = (ListView) page(view, 0).findViewById(R.id.listView);
		// Opening row 1 shows page 6; after going back, the row is drawn in the read colour and
		// its tip is hidden.
		list.performItemClick(list.getChildAt(1), 1, 1);
		settle();
		assertEquals(6, top().mViewId);
		AppManager.getInstance().getPageManager().goBack();
		settle();
		assertEquals(activity.getResources().getColor(R.color.title_have_read_color),
				((TextView) row(view, 1, R.id.tvTitle)).getCurrentTextColor());
		assertEquals(View.GONE, row(view, 1, R.id.tvTip).getVisibility());
	}

	@Test
	public void onlyWrongParaAndNoDataAreShownAndTheDialogCloses() throws Exception
	{
		// Message -103 to the activity handler with arg1 999 shows the no-data toast.
		Message msg = Message.obtain(activity.getHandler(), -103, 999, 0, "?");
		msg.sendToTarget();
		settle();
		assertEquals(activity.getString(R.string.nodata_error), ShadowToast.getTextOfLatestToast());
		// A page size of 0 makes the server answer with a parameter error, shown as a toast.
		AppManager.getInstance().getNetManager().pageSize = 0;
		open(R.id.ivZiXun);
		assertEquals(activity.getString(R.string.param_error), ShadowToast.getTextOfLatestToast());
		int toasts = ShadowToast.shownToastCount();
		// With a dead address nothing new is toasted, and the loading dialog is still closed.
		AppManager.getInstance().getSettings().setServerAddress("http://127.0.0.1:1");
		open(R.id.ivTuJian);
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void databaseIsCreatedAtVersion6UpgradesOlderOnesAndReadHistoryOutlivesARestart()
	{
		AppManager.getInstance().getReadHistory().markRead(1001);
		// A second activity still sees the read mark, so read history is stored on disk.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(AppManager.getInstance().getReadHistory().isRead(1001));
		assertEquals(6, new DatabaseHelper(activity).getDatabase().getVersion());
		File file = activity.getDatabasePath("yxgl.db");
		SQLiteDatabase.deleteDatabase(file);
		// A version 1 database with a tb_action table lacking acomment; opening it through
		// DatabaseHelper must upgrade it to 6 so the insert with acomment works.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
		old.execSQL("CREATE TABLE tb_action (mid INTEGER PRIMARY KEY AUTOINCREMENT, tid INTEGER, agood INTEGER, abad INTEGER)");
		old.setVersion(1);
		old.close();
		SQLiteDatabase db = new DatabaseHelper(activity).getDatabase();
		assertEquals(6, db.getVersion());
		db.execSQL("INSERT INTO tb_action (tid, acomment) VALUES (1, 2)");
		// Going back to version 5 and reopening must upgrade to 6 again.
		db.setVersion(5);
		db.close();
		assertEquals(6, new DatabaseHelper(activity).getDatabase().getVersion());
	}
}
