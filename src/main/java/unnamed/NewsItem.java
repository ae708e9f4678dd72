package unnamed;

import org.json.JSONObject;

/**
 * One row of the news list: type says which page a tap opens (1 an article, 2 gifts, 4 videos,
 * 5 love help, 6 the about page).
 */
public class NewsItem
{
	private final JSONObject json;

	public NewsItem(JSONObject json)
	{
		this.json = json;
	}

	public int getId() { return json.optInt("id"); }
	public int getType() { return json.optInt("type"); }
	public int getArticleId() { return json.optInt("articleId"); }
	public String getCategory() { return json.optString("category"); }
	public String getTitle() { return json.optString("title"); }
	/** Seconds since 1970. */
	public int getTime() { return json.optInt("time"); }
	public boolean isTop() { return json.optBoolean("top"); }
}
