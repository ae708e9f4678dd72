package unnamed;

import org.json.JSONObject;

/**
 * One page of a group's articles.
 */
public class ListResponse extends PageResponse
{
	private final int groupId;

	public ListResponse(JSONObject json)
	{
		super(json);
		this.groupId = json.optInt("groupId");
	}

	public int getGroupId() { return groupId; }
}
