package unnamed;

/**
 * One entry of a time config: a type and its time in seconds.
 */
public class ListItem
{
	private final int type;
	private final int time;

	public ListItem(int type, int time)
	{
		this.type = type;
		this.time = time;
	}

	public int getType() { return type; }
	public int getTime() { return time; }
}
