/*
 * Tests the news list adapter, the article detail page, the error shown for an unknown article,
 * and sending feedback. Each test starts a fresh StubServer and stores lastNewsTime 2000 before
 * launch. idleUntil drives the looper for at most 30 rounds and returns quietly on timeout,
 * leaving the following asserts to report the failure. top is the page manager's current page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.itold.ttkpgl.MainActivity;
import com.itold.ttkpgl.R;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailFeedbackTest
{
	private StubServer server;
	private MainActivity activity;

	@Before
	public void start() throws Exception
	{
		server = TestApp.startServer();
		// Items timed 1000 are older than this mark and an item timed now is newer, which decides
		// which rows get a tip.
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
				.putInt("lastNewsTime", 2000).commit();
		activity = TestApp.launch(server.getAddress());
	}

	@After
	public void stop()
	{
		server.stop();
	}

	private static void idleUntil(BooleanSupplier done) throws Exception
	{
		for (int i = 0; i < 30; i++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(30);
			if (done.getAsBoolean())
			{
				return;
			}
		}
	}

	private static String text(View view, int id)
	{
		TextView textView = (TextView) view.findViewById(id);
		// A hidden view reads as "", so one assert checks both visibility and text.
		return textView.getVisibility() == View.VISIBLE ? textView.getText().toString() : "";
	}

	private Page top()
	{
		return AppManager.getInstance().getPageManager().getCurrentPage();
	}

	@Test
	public void newsListShowsBadgesAndOpensEachTypesPage() throws Exception
	{
		int now = (int) (System.currentTimeMillis() / 1000);
		// org.json accepts the unquoted keys and single-quoted strings used here; the five items
		// have types 1, 2, 4, 5 and 6.
		JSONArray json = new JSONArray("[{id:1,type:1,articleId:1002,category:'公告',title:'A',time:" + now
				+ "},{id:2,type:2,title:'B',time:1000,top:true},{id:3,type:4,time:1000},{id:4,type:5},{id:5,type:6}]");
		List items = new ArrayList();
		for (int i = 0; i < json.length(); i++)
		{
			items.add(new NewsItem(json.getJSONObject(i)));
		}
		DynamicDataAdapter adapter = new DynamicDataAdapter(activity, items);
		FrameLayout parent = new FrameLayout(activity);
		View row = adapter.getView(0, null, parent);
		assertEquals(Arrays.asList("[公告]A", "刚刚", "新"), Arrays.asList(text(row, R.id.tvItemTitle),
				text(row, R.id.tvItemDate), text(row, R.id.tvItemTip)));
		assertEquals("置顶", text(adapter.getView(1, null, parent), R.id.tvItemTip));
		assertEquals("", text(adapter.getView(2, null, parent), R.id.tvItemTip));

		row.performClick();
		idleUntil(() -> text(top(), R.id.tvContent).length() > 0);
		assertTrue(top() instanceof ArticleDetailView);
		assertTrue(text(top(), R.id.tvContent).contains("道具详解的要点"));
		// Rebinding the same row after the article was read drops its tip.
		adapter.getView(0, row, parent);
		assertEquals("", text(row, R.id.tvItemTip));
		// Items 2 to 5 open pages 25, 32, 21 and 17 with these titles, and each click marks that
		// item's id (i + 2) as read.
		int[] pages = { 25, 32, 21, 17 };
		String[] titles = { "礼包中心", "视频中心", "爱心大使", "关于" };
		for (int i = 0; i < 4; i++)
		{
			adapter.getView(i + 1, null, parent).performClick();
			assertEquals(pages[i], top().mViewId);
			assertEquals(titles[i], ((TextView) top().findViewById(R.id.tvTitle)).getText().toString());
			assertTrue(AppManager.getInstance().getReadHistory().isRead(i + 2));
		}
	}

	@Test
	public void homeRowOpensItsArticleAndBackReturns() throws Exception
	{
		ListView list = (ListView) top().findViewById(R.id.listView);
		idleUntil(() -> list.getCount() > 0);
		Article article = (Article) list.getItemAtPosition(0);
		// Position 0 is enough for the list's click handler; no row view is passed.
		list.performItemClick(null, 0, 0);
		idleUntil(() -> text(top(), R.id.tvContent).length() > 0);
		assertEquals(article.getTitle(), text(top(), R.id.tvTitle));
		assertTrue(text(top(), R.id.tvContent).startsWith("这是《"));
		assertTrue(AppManager.getInstance().getReadHistory().isRead(article.getId()));
		// Back leaves the detail page and returns to the home page -100.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(-100, top().mViewId);
	}

	@Test
	public void unknownArticleShowsTheServersError() throws Exception
	{
		((ArticleDetailView) AppManager.getInstance().getPageManager().showPage(6)).showArticle(false, 99, 0);
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(top(), R.id.tvContent));
	}

	@Test
	public void feedbackReachesTheServerButEmptyTextDoesNot() throws Exception
	{
		top().findViewById(R.id.ivFeedback).performClick();
		TextView field = (TextView) top().findViewById(R.id.etFeedback);
		// Whitespace only: nothing is sent and no dialog appears.
		field.setText("  ");
		top().findViewById(R.id.btnFeedbackSend).performClick();
		assertNull(ShadowDialog.getLatestDialog());
		field.setText("很好用");
		top().findViewById(R.id.btnFeedbackSend).performClick();
		// The field is emptied once sending succeeds; after that the server must hold exactly this
		// one text.
		idleUntil(() -> field.getText().length() == 0);
		assertEquals(Arrays.asList("很好用"), server.getFeedback());
	}
}
