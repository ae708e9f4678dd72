package unnamed;

import java.io.File;

/**
 * The folders downloaded images are kept in.
 */
public class ImageStore
{
	public static final String CACHE_DIR = "/cache/";
	public static final String GAMEPIC_DIR = "/gamepic/";

	public void init()
	{
		new File(ImageCache.getPath(CACHE_DIR)).mkdirs();
		new File(ImageCache.getPath(GAMEPIC_DIR)).mkdirs();
	}
}
