package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Pictures kept on the SD card or, under the same name, in the app's own files.
 */
public class FileUtils
{
	public static boolean hasFile(Context context, String name)
	{
		return context.getFileStreamPath(name).isFile();
	}

	/** The picture at path, else the one of that name in the app's files, else null. */
	public static Bitmap loadBitmap(Context context, String path)
	{
		File file = new File(path);
		if (!file.isFile())
		{
			file = context.getFileStreamPath(file.getName());
		}
		return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}
}
