package unnamed;

import android.util.Base64;

/**
 * Inline data the server sends as Base64 text.
 */
public class ContentCodec
{
	public static byte[] decode(String text)
	{
		return Base64.decode(text, Base64.DEFAULT);
	}
}
