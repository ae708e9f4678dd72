package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtils
{
	public static void log(String text)
	{
		Log.d("ttkpgl", text);
	}

	public static int getScreenWidth(Context context)
	{
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int dip2px(Context context, float dip)
	{
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/** The file name a cached image is kept under: the URL without ':' and '/'. */
	public static String getCachePath(String url)
	{
		return url == null ? "" : url.replaceAll(":", "").replaceAll("/", "");
	}

	/** The part of a URL after its last '/', or "" for none. */
	public static String getFileName(String url)
	{
		return url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
	}

	public static boolean fileExists(String name, String folder)
	{
		return new File(folder + name).isFile();
	}

	/** Where a game picture at url is kept: the gamepic folder, under its file name. */
	public static String toLocalPath(String url)
	{
		return ImageCache.getPath(ImageStore.GAMEPIC_DIR) + getFileName(url);
	}

	public static boolean isSdCardAvailable()
	{
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static void showToast(Context context, String text, int gravity, int x, int y, int duration)
	{
		Toast toast = Toast.makeText(context, text, duration);
		toast.setGravity(gravity, x, y);
		toast.show();
	}

	public static String formatTime(Context context, int time)
	{
		return formatTime(context, time, true);
	}

	/**
	 * A time in seconds as text: with relative set, under 5 minutes ago, minutes or hours ago for
	 * the last day; otherwise the date. 0 or less gives "".
	 */
	public static String formatTime(Context context, int time, boolean relative)
	{
		if (time <= 0)
		{
			return "";
		}
		long ago = System.currentTimeMillis() / 1000 - time;
		if (relative && ago >= 0 && ago < 24 * 3600)
		{
			if (ago < 5 * 60)
			{
				return context.getString(StringResources.time_5min);
			}
			if (ago < 3600)
			{
				return ago / 60 + context.getString(StringResources.time_min);
			}
			return ago / 3600 + context.getString(StringResources.time_h);
		}
		String pattern = relative ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm";
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time * 1000L));
	}

	/** A copy of bitmap inside a 2 px frame of that colour. */
	public static Bitmap frameBitmap(Bitmap bitmap, int colour)
	{
		Bitmap framed = Bitmap.createBitmap(bitmap.getWidth() + 4, bitmap.getHeight() + 4, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(framed);
		canvas.drawColor(colour);
		canvas.drawBitmap(bitmap, 2, 2, null);
		return framed;
	}
}
