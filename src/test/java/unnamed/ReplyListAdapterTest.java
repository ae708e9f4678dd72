/*
 * Tests ReplyListAdapter rows for a topic's replies. setUp stores the server address and user 7 in
 * settings and launches MainActivity. It caches thumb_red.png under the cache name of the red URL,
 * while blue stays uncached. The adapter gets a topic post by user 7 and two replies. Reply 11 is
 * by user 7, with a blue avatar and one picture given inline as Base64 of thumb_green.png plus the
 * blue URL. Reply 12 is by user 8, with a red avatar and pictures at red and blue. The tests cover
 * row layout, the accept button, the picture dialog and the avatar link.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.itold.ttkpgl.MainActivity;
import com.itold.ttkpgl.R;

import org.json.JSONObject;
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
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReplyListAdapterTest
{
	private StubServer server;
	private ReplyListAdapter adapter;
	private String red, blue;
	private Activity activity;

	@Before
	public void setUp() throws Exception
	{
		server = new StubServer(new File("stubs/data"), 0);
		server.start();
		red = server.getAddress() + "/files/thumb_red.png";
		blue = server.getAddress() + "/files/thumb_blue.png";
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
				.putString("server", server.getAddress()).putInt("userId", 7).commit();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		new File(ImageCache.getPath(ImageStore.CACHE_DIR)).mkdirs();
		// Overwrites any earlier copy, so the red avatar and picture are always served from the
		// cache.
		Files.copy(new File("stubs/data/files/thumb_red.png").toPath(), ImageCache.getFile(CommonUtils.getCachePath(red), 13).toPath(), StandardCopyOption.REPLACE_EXISTING);
		// Flag 0 is Base64.DEFAULT.
		String data = Base64.encodeToString(Files.readAllBytes(new File("stubs/data/files/thumb_green.png").toPath()), 0);
		adapter = new ReplyListAdapter(activity);
		adapter.setPost(post(1, 7, 2, "", "[]", 0));
		// Topic 300 is the id the server records the accepted reply under.
		adapter.setTopicId(300);
		adapter.setPageIndex(2);
		adapter.setItems(Arrays.asList(post(11, 7, 2, blue, "[{data:'" + data + "',url:'" + blue + "'}]", 0),
				post(12, 8, 9, red, "[{url:'" + red + "'},{url:'" + blue + "'}]", 0)));
	}

	@After
	public void tearDown()
	{
		server.stop();
	}

	private static TopicPost post(int id, int user, int level, String avatar, String images, int accepted) throws Exception
	{
		// acceptedUserId is always 8; accepted sets acceptState, which the accept test flips from
		// 0 to 1.
		return new TopicPost(new JSONObject("{id:" + id + ",content:'text " + id + "',time:1718452800,images:" + images
				+ ",acceptState:" + accepted + ",acceptedUserId:8,author:{userId:" + user + ",nickname:'user " + user
				+ "',level:" + level + ",avatarUrl:'" + avatar + "'}}"));
	}

	private View row(int position)
	{
		// No convertView and no parent, so each call inflates a new row.
		return adapter.getView(position, null, null);
	}

	private static int resId(View row, int id)
	{
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static void waitFor(BooleanSupplier done) throws Exception
	{
		// Up to 60 rounds of 100 ms looper time and 50 ms sleep, then fails if still false.
		for (int i = 0; i < 60 && !done.getAsBoolean(); i++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void rowsShowAuthorFloorTextTimeAndPictures() throws Exception
	{
		View mine = row(0), other = row(1);
		// My own reply's avatar is aligned to the right edge, the other user's is not.
		assertNotEquals(0, ((RelativeLayout.LayoutParams) mine.findViewById(R.id.ivHead).getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(0, ((RelativeLayout.LayoutParams) other.findViewById(R.id.ivHead).getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
		// Reply 11 has an empty avatar URL, so its avatar is the head_bg resource.
		assertEquals(R.drawable.head_bg, resId(mine, R.id.ivHead));
		int width = BitmapFactory.decodeFile(ImageCache.getFile(CommonUtils.getCachePath(red), 13).getPath()).getWidth();
		// The avatar shown is 4 pixels wider than the cached red image it comes from.
		assertEquals(width + 4, ((BitmapDrawable) ((ImageView) other.findViewById(R.id.ivHead)).getDrawable()).getBitmap().getWidth());
		// Level 2 maps to level_2; level 9 gets the transparent drawable.
		assertEquals(R.drawable.level_2, resId(mine, R.id.ivHeadFlag));
		assertEquals(R.drawable.transparent, resId(other, R.id.ivHeadFlag));
		assertEquals("user 8", ((TextView) other.findViewById(R.id.tvFloorUser)).getText().toString());
		assertEquals("42楼", ((TextView) other.findViewById(R.id.tvFloorNum)).getText().toString());
		assertEquals("text 12", ((TextView) other.findViewById(R.id.tvPostContent)).getText().toString());
		assertTrue(((TextView) other.findViewById(R.id.tvTime)).getText().toString().startsWith("2024-06-15"));
		assertEquals(View.VISIBLE, mine.findViewById(R.id.ivPostFirst).getVisibility());
		assertEquals(View.VISIBLE, other.findViewById(R.id.ivPostFirst).getVisibility());
		assertEquals(View.GONE, other.findViewById(R.id.ivPostSecond).getVisibility());
		// Measured at exactly 480 pixels wide with free height, then laid out, so the picture
		// strip can be checked to sit below the post text and right of the avatar.
		other.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
		other.layout(0, 0, 480, other.getMeasuredHeight());
		View strip = other.findViewById(R.id.postPics), strut = (View) strip.getParent();
		assertTrue(strut.getTop() >= other.findViewById(R.id.llPost).getBottom());
		assertTrue(strut.getLeft() + strip.getLeft() >= other.findViewById(R.id.ivHead).getRight());
		// A reply with no author, time or images still shows its text.
		adapter.setItems(Arrays.asList(new TopicPost(new JSONObject("{id:13,content:'text 13'}"))));
		assertEquals("text 13", ((TextView) row(0).findViewById(R.id.tvPostContent)).getText().toString());
	}

	@Test
	public void topicAuthorAcceptsReply() throws Exception
	{
		View other = row(1);
		assertEquals(R.drawable.bbs_post_cn, resId(other, R.id.ivOprate));
		other.findViewById(R.id.ivOprate).performClick();
		// The accepted image appears at once on click; the server gets the accept asynchronously,
		// hence waitFor.
		assertEquals(R.drawable.bbs_post_ycn, resId(other, R.id.ivOprate));
		waitFor(() -> Integer.valueOf(12).equals(server.getAcceptedPost(300)));
		// With the topic marked accepted, reply 12 keeps the accepted image and my own reply shows
		// no button.
		adapter.setPost(post(1, 7, 2, "", "[]", 1));
		assertEquals(R.drawable.bbs_post_ycn, resId(row(1), R.id.ivOprate));
		assertEquals(R.drawable.transparent, resId(row(0), R.id.ivOprate));
	}

	@Test
	public void pictureOpensInDialogAndTapCloses() throws Exception
	{
		// Reply 12's first picture is cached, so it opens in a dialog right away.
		row(1).findViewById(R.id.ivPostFirst).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertNotNull(adapter.getPicView().getDrawable());
		// idle lets the dialog's layout pass give the picture view its width.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getWindow().getDecorView().getWidth(), adapter.getPicView().getWidth());
		adapter.getPicView().performClick();
		assertFalse(dialog.isShowing());
		// Reply 11's first picture is not cached: a hint toast shows and the blue image is
		// downloaded into the cache.
		row(0).findViewById(R.id.ivPostFirst).performClick();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bbs_detail_get_pic_hint), ShadowToast.getTextOfLatestToast());
		waitFor(() -> ImageCache.getFile(CommonUtils.getCachePath(blue), 13).isFile());
	}

	@Test
	public void avatarOpensProfile() throws Exception
	{
		row(1).findViewById(R.id.ivHead).performClick();
		// Half a second of looper time lets the profile page 50 open and show user 8.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		Page page = AppManager.getInstance().getPageManager().getCurrentPage();
		assertEquals(50, page.mViewId);
		assertEquals("user 8", ((TextView) page.findViewById(R.id.tvUserName)).getText().toString());
	}
}
