/*
 * Reads a post author's fields from the wrapped JSON on each call; a missing field gives 0 or an
 * empty string.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The user who wrote a post.
 */
public class PostAuthor
{
	private final JSONObject json;

	public PostAuthor(JSONObject json)
	{
		this.json = json;
	}

	public int getUserId() { return json.optInt("userId"); }
	public String getNickname() { return json.optString("nickname"); }
	public String getAvatarUrl() { return json.optString("avatarUrl"); }
	public int getLevel() { return json.optInt("level"); }
}
