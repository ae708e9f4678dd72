/*
 * Wraps the server's JSON for one page of articles and reads its fields on each call.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of articles, as the server sends it.
 */
public class PageResponse
{
	private final JSONObject json;

	public PageResponse(JSONObject json)
	{
		this.json = json;
	}

	/**
	 * Builds a new Article list on every call; a missing or non-array articles field gives an
	 * empty list.
	 */
	public List getArticles()
	{
		List articles = new ArrayList();
		JSONArray array = json.optJSONArray("articles");
		for (int i = 0; array != null && i < array.length(); i++)
		{
			articles.add(new Article(array.optJSONObject(i)));
		}
		return articles;
	}

	/**
	 * Missing page fields read as 0.
	 */
	public int getPageIndex() { return json.optInt("pageIndex"); }
	public int getPageCount() { return json.optInt("pageCount"); }
}
