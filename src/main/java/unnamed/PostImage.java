package unnamed;

import org.json.JSONObject;

/**
 * A picture of a post: inline Base64 data, or the URL of a cached image.
 */
public class PostImage
{
	private final JSONObject json;

	public PostImage(JSONObject json)
	{
		this.json = json;
	}

	public String getImageData() { return json.optString("data"); }
	public String getImageUrl() { return json.optString("url"); }
}
