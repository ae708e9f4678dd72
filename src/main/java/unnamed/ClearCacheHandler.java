package unnamed;

import android.widget.Toast;

import com.itold.ttkpgl.MainActivity;
import com.itold.ttkpgl.R;

import java.io.File;

/**
 * The exit prompt MainActivity shows on the home page's back key: stay, exit, or clear the
 * cached images (and reset the state) before exiting.
 */
public class ClearCacheHandler
{
	private final MainActivity activity;

	public ClearCacheHandler(MainActivity activity)
	{
		this.activity = activity;
	}

	public void showExitPrompt()
	{
		PopupDialog dialog = new PopupDialog(activity);
		String cleared = activity.getString(R.string.cache_cleared);
		dialog.findViewById(IdResources.btnCancel).setOnClickListener(new DismissClickListener(this, dialog));
		dialog.findViewById(IdResources.btnOK).setOnClickListener(new FinishActivityClickListener(this, activity));
		dialog.findViewById(R.id.btnClose).setOnClickListener(new CloseActivityClickListener(this, activity));
		dialog.findViewById(R.id.btnClearExit).setOnClickListener(new ActionAndFinishClickListener(this, cleared, activity));
		dialog.findViewById(R.id.btnResetExit).setOnClickListener(new ResetAndFinishClickListener(this, cleared, activity));
		dialog.show();
	}

	/**
	 * Deletes the cached images and shows text.
	 */
	public void performAction(String text)
	{
		File[] files = new File(ImageCache.getPath(ImageStore.CACHE_DIR)).listFiles();
		if (files != null)
		{
			for (File file : files)
			{
				file.delete();
			}
		}
		Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
	}
}
