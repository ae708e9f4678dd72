/*
 * Wraps one article's JSON and reads each key at call time through opt methods, so a missing key
 * gives 0, false or "" instead of throwing.
 */
package unnamed;

import org.json.JSONObject;

public class Article
{
	private final JSONObject json;

	public Article(JSONObject json)
	{
		this.json = json;
	}

	public int getId() { return json.optInt("id"); }
	public String getTitle() { return json.optString("title"); }
	public String getSummary() { return json.optString("summary"); }
	public String getContent() { return json.optString("content"); }
	/** Seconds since 1970. */
	public int getPublishTime() { return json.optInt("publishTime"); }
	public int getClickCount() { return json.optInt("clickCount"); }
	public int getCommentCount() { return json.optInt("commentCount"); }
	public boolean isFeatured() { return json.optBoolean("featured"); }
	public String getImageUrl() { return json.optString("imageUrl"); }
}
