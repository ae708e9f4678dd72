/*
 * Tests the game data download dialog and the game grid against a StubServer, with external
 * storage reported as mounted. start swaps in an ITOViewFlipper whose pages, other than 1003, copy
 * each message they handle into the static list got. It registers that flipper as the AppManager's
 * page manager, so app code sends its page messages there. Tests look up those messages with
 * received. AppState is reset to mode 3 with no data loaded. Files are planted in dataDir, where
 * game_3.db and game_3.temp live. idle advances the main looper in steps while sleeping, so
 * downloads on other threads can post back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.itold.ttkpgl.MainActivity;
import com.itold.ttkpgl.R;
import com.itold.ttkpgl.ui.ITOViewFlipper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** The game data jobs; pages other than 1003 record the messages they get. */
@RunWith(RobolectricTestRunner.class)
public class GameDataTest
{
	/**
	 * Static so the anonymous page class can reach it; Message.obtain(msg) copies each message
	 * because the looper recycles the original after dispatch.
	 */
	static final List<Message> got = new ArrayList<Message>();
	StubServer server;
	MainActivity activity;
	ITOViewFlipper pages;
	File dataDir;

	@Before
	public void start() throws Exception
	{
		server = TestApp.startServer();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity = TestApp.launch(server.getAddress());
		pages = new ITOViewFlipper(activity)
		{
			protected Page createPage(int id)
			{
				// Page 1003 keeps its real class because the detail test reads its title view.
				Page page = id == 1003 ? super.createPage(id) : new Page(getContext(), this)
				{
					public void handleMessage(Message msg) { got.add(Message.obtain(msg)); }
				};
				page.mViewId = id;
				return page;
			}
		};
		AppManager.instance = new AppManager(activity, pages);
		activity.setContentView(pages);
		// Messages from showing the first page are flushed by the idle and then dropped by
		// got.clear(), so tests see only their own.
		pages.showPage(-100);
		idle(500);
		got.clear();
		AppState.mode = 3;
		AppState.dataLoaded = false;
		dataDir = new File(Environment.getExternalStorageDirectory(), "itold/ttkpgl");
		dataDir.mkdirs();
	}

	@After
	public void stop()
	{
		server.stop();
	}

	@Test
	public void okFetchesDatabaseThenMissingPictures() throws Exception
	{
		DataUpdateDialog dialog = show();
		dialog.findViewById(R.id.btnOK).performClick();
		File pics = new File(ImageCache.getPath("/gamepic/"));
		// Up to 50 rounds of 100 ms until some message has arrived and 14 pictures exist; list()
		// is null while the folder does not exist yet.
		for (int i = 0; i < 50 && (got.isEmpty() || pics.list() == null || pics.list().length < 14); i++)
		{
			idle(100);
		}
		assertEquals("100%", text(dialog.findViewById(R.id.tvDownload)));
		assertTrue(dialog.findViewById(R.id.ivProgress).getLayoutParams().width > 0);
		assertFalse(new File(dataDir, "game_3.temp").exists());
		assertEquals(3, AppManager.getInstance().getDatabase().getGames().size());
		// The message with what 518 carries the picture count in arg1, here 14, matching the files
		// on disk.
		assertEquals(14, received(518).arg1);
		assertEquals(14, pics.list().length);
	}

	@Test
	public void cancelNoSdCardAndFinishedTempFile() throws Exception
	{
		DataUpdateDialog dialog = show();
		dialog.findViewById(R.id.btnCancel).performClick();
		assertFalse(dialog.isShowing());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		show().findViewById(R.id.btnOK).performClick();
		assertEquals(activity.getString(R.string.download_nosdcard), ShadowToast.getTextOfLatestToast());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A temp file already as long as the database but all zeros: OK then closes the dialog
		// without producing game_3.db.
		Files.write(new File(dataDir, "game_3.temp").toPath(), new byte[server.gameDb().length]);
		dialog = show();
		dialog.findViewById(R.id.btnOK).performClick();
		idle(500);
		assertFalse(dialog.isShowing());
		assertFalse(new File(dataDir, "game_3.db").exists());
	}

	@Test
	public void gridLoadsSearchesAndResets() throws Exception
	{
		Files.write(new File(dataDir, "game_3.db").toPath(), server.gameDb());
		new File(ImageCache.getPath("/gamepic/")).mkdirs();
		// Only game 1's icon is cached, so row 0 gets a drawable and row 1, reusing the same view,
		// gets none.
		Files.copy(new File("stubs/data/files/g1_icon.png").toPath(),
				new File(ImageCache.getPath("/gamepic/g1_icon.png")).toPath());
		DataGridView grid = grid();
		View row = grid.adapter.getView(0, null, grid.gridView);
		assertEquals("DB", text(row.findViewById(IdResources.tvCenter1)));
		assertNotNull(((ImageView) row.findViewById(IdResources.ivImg)).getDrawable());
		assertNull(((ImageView) grid.adapter.getView(1, row, grid.gridView).findViewById(IdResources.ivImg)).getDrawable());
		assertEquals("[Dragon Blade, Blade Storm, Blade]", titles(grid));
		grid.search("Blade");
		idle(300);
		// A search for "Blade" reorders the three games. "Bow" matches nothing and hides the grid.
		// resetSearch shows it again with all 3 items.
		assertEquals("[Blade, Blade Storm, Dragon Blade]", titles(grid));
		grid.search("Bow");
		idle(300);
		assertEquals(View.GONE, grid.gridView.getVisibility());
		grid.resetSearch("");
		assertEquals(View.VISIBLE, grid.gridView.getVisibility());
		assertEquals(3, grid.adapter.getCount());
		assertEquals("[Dragon Blade, Blade Storm]", titles(grid()));
	}

	@Test
	public void rowButtonHandsGameBackOrOpensDetail() throws Exception
	{
		Files.write(new File(dataDir, "game_3.db").toPath(), server.gameDb());
		// Each pair is a mode and the message what the row button must send: the game with id 1
		// goes back to page -100 and the mode returns to 3.
		for (int[] mode : new int[][] { { 5, -101 }, { 6, -102 } })
		{
			pages.showPage(7);
			AppState.mode = mode[0];
			got.clear();
			click(grid());
			assertEquals(-100, pages.getCurrentPage().mViewId);
			assertEquals(1, ((GameInfo) received(mode[1]).obj).getId());
			assertEquals(3, AppState.mode);
		}
		// In mode 3 the same button opens the detail page 1003 instead.
		click(grid());
		assertEquals(1003, pages.getCurrentPage().mViewId);
		assertEquals("Dragon Blade", text(pages.getCurrentPage().findViewById(IdResources.tvTitle)));
	}

	DataUpdateDialog show() throws Exception
	{
		DataUpdateDialog dialog = new DataUpdateDialog(activity);
		// One download task for game_3.db whose size equals the server's database length.
		dialog.showUpdate(new UpdateInfo("", Collections.singletonList(new DownloadTask(
				server.getAddress() + "/game_3.db", server.gameDb().length))), false);
		return dialog;
	}

	DataGridView grid() throws Exception
	{
		DataGridView grid = new DataGridView(activity, 1, 1, "");
		pages.getCurrentPage().addView(grid);
		// The grid is added to the current page before loading, and idle(100) lets the load
		// complete.
		grid.scheduleLoad();
		idle(100);
		return grid;
	}

	void click(DataGridView grid) throws Exception
	{
		grid.adapter.getView(0, null, grid.gridView).findViewById(IdResources.btnAction).performClick();
		idle(500);
	}

	static Message received(int what)
	{
		for (Message msg : got)
		{
			if (msg.what == what)
			{
				return msg;
			}
		}
		// null when nothing matched; callers dereference the result, so a missing message fails
		// the test with a NullPointerException.
		return null;
	}

	static String titles(DataGridView grid)
	{
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < grid.adapter.getCount(); i++)
		{
			titles.add(((GameInfo) grid.adapter.getItem(i)).getTitle());
		}
		return titles.toString();
	}

	static String text(View view)
	{
		return ((TextView) view).getText().toString();
	}

	static void idle(int ms) throws Exception
	{
		// ms / 50 rounds: idle(500) gives 10 rounds of 50 ms looper time and 10 ms sleep; below 50
		// it does nothing.
		for (int i = 0; i < ms / 50; i++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}
}
