package unnamed;

/**
 * One file to fetch: type 13 is a cached image stored under its cache path, type 12 a game
 * picture stored under its file name (with the id of its game or item).
 */
public class DownloadRequest
{
	private final int type;
	private final String path;
	private final int id;

	public DownloadRequest(Object listener, Object extra, int type, String path)
	{
		this(listener, extra, type, path, 0);
	}

	public DownloadRequest(Object listener, Object extra, int type, String path, int id)
	{
		this.type = type;
		this.path = path;
		this.id = id;
	}

	public int getType() { return type; }
	public String getPath() { return path; }
	public int getId() { return id; }
}
