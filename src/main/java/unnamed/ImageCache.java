package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

/**
 * Downloaded images on the SD card. Type 13 are cached images under their cache path, type 12
 * the game pictures under their file name.
 */
public class ImageCache
{
	private static String root;

	public static void init()
	{
		root = Environment.getExternalStorageDirectory().getPath()
				+ AppManager.getInstance().getSettings().getDataDir() + "/ImageCache";
	}

	public static String getPath(String folder)
	{
		if (root == null)
		{
			init();
		}
		return root + folder;
	}

	/** The file an image of that type is stored in. */
	public static File getFile(String name, int type)
	{
		return new File(getPath(type == 12 ? ImageStore.GAMEPIC_DIR : ImageStore.CACHE_DIR), name);
	}

	public static Bitmap getBitmap(String name, int type)
	{
		File file = getFile(name, type);
		return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}
}
