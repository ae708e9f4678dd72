/*
 * Checks the prompt that back opens on the home page. Each scenario relaunches the app through
 * TestApp.launch and presses back. It then clicks one prompt button and checks whether the
 * activity finishes, whether a file planted in the image cache is gone, the latest toast, and the
 * stored "state" setting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;

import com.itold.ttkpgl.MainActivity;
import com.itold.ttkpgl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ClearCacheHandlerTest
{
	private MainActivity activity;

	/** Presses back on the home page and returns the exit prompt it shows. */
	private Dialog backOnHome()
	{
		// Reassigns the field, so every call gets a fresh activity; this address is not expected
		// to answer, so no network data is involved.
		activity = TestApp.launch("http://127.0.0.1:1");
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt instanceof PopupDialog && prompt.isShowing());
		return prompt;
	}

	@Test
	public void cancelClosesThePromptAndTheAppStays()
	{
		Dialog prompt = backOnHome();
		prompt.findViewById(IdResources.btnCancel).performClick();
		assertFalse(prompt.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void exitAndCloseFinish()
	{
		backOnHome().findViewById(IdResources.btnOK).performClick();
		assertTrue(activity.isFinishing());
		// The second backOnHome launches a new activity, so this assert is about the close button
		// alone.
		backOnHome().findViewById(R.id.btnClose).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void clearingEmptiesTheImageCacheAndResetKeepsStateZero() throws Exception
	{
		for (int choice : new int[] { R.id.btnClearExit, R.id.btnResetExit })
		{
			Dialog prompt = backOnHome();
			// 5 is a marker value: afterwards it tells which choice reset the state to 0 and which
			// left it alone.
			RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putInt("state", 5).commit();
			// An empty file in cache slot 13; the click must delete it.
			File cached = ImageCache.getFile("httpexample.compic.png", 13);
			assertTrue(cached.createNewFile());
			prompt.findViewById(choice).performClick();
			assertFalse(cached.exists());
			assertEquals(activity.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast());
			assertTrue(activity.isFinishing());
			int state = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).getInt("state", -1);
			// Clear-and-exit keeps the 5, reset-and-exit writes 0.
			assertEquals(choice == R.id.btnResetExit ? 0 : 5, state);
		}
	}
}
