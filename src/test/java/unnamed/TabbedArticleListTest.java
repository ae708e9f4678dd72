package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.itold.library.widget.PullToRefreshView;
import com.itold.ttkpgl.MainActivity;
import com.itold.ttkpgl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
		server = new StubServer(new File("stubs/data"), 0);
		server.start();
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
				.putString("server", server.getAddress()).commit();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
	}

	@After
	public void stop()
	{
		server.stop();
	}

	private static void settle() throws InterruptedException
	{
		for (int i = 0; i < 20; i++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(30);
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
		return (ArticlePageView) view.pageViews.get(tab);
	}

	private static void pull(View view, int dy) throws Exception
	{
		long t = SystemClock.uptimeMillis();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 4; i++)
		{
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 100, 150 + dy * i / 3, 0));
		}
		settle();
	}

	@Test
	public void shortcutOpensItsCategoryAndBackReturns() throws Exception
	{
		TabbedArticleListView view = open(R.id.ivZiXun);
		assertEquals("最新资讯", ((TextView) view.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals(View.GONE, view.findViewById(R.id.vptGLTitle).getVisibility());
		assertEquals(16, page(view, 0).items.size());
		assertEquals(1001, ((Article) page(view, 0).items.get(0)).getId());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		view.findViewById(R.id.flBack).performClick();
		assertTrue(top() instanceof HomeHelpView);
	}
}
