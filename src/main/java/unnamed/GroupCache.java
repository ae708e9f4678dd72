package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The article groups, as the server last sent them.
 */
public class GroupCache
{
	private final List groups = new ArrayList();

	public synchronized List getGroups()
	{
		return new ArrayList(groups);
	}

	public synchronized void setGroups(List newGroups)
	{
		groups.clear();
		groups.addAll(newGroups);
	}
}
