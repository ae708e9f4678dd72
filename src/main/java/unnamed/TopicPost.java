package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A forum post: the topic's first post or one reply, as the server sends it.
 */
public class TopicPost
{
	private final JSONObject json;

	public TopicPost(JSONObject json)
	{
		this.json = json;
	}

	public int getPostId() { return json.optInt("id"); }
	public String getContent() { return json.optString("content"); }
	/** Seconds since 1970. */
	public int getTime() { return json.optInt("time"); }
	/** Not 0 once the topic's author has accepted a reply. */
	public int getAcceptState() { return json.optInt("acceptState"); }
	public int getAcceptedUserId() { return json.optInt("acceptedUserId"); }

	public PostAuthor getAuthor()
	{
		JSONObject author = json.optJSONObject("author");
		return author == null ? null : new PostAuthor(author);
	}

	/** The post's pictures, or null when it has none. */
	public List<PostImage> getImages()
	{
		JSONArray array = json.optJSONArray("images");
		if (array == null)
		{
			return null;
		}
		List<PostImage> images = new ArrayList<PostImage>();
		for (int i = 0; i < array.length(); i++)
		{
			images.add(new PostImage(array.optJSONObject(i)));
		}
		return images;
	}
}
