package unnamed;

/**
 * One file to download, with its size in bytes.
 */
public class DownloadTask
{
	private final String url;
	private final int size;

	public DownloadTask(String url, int size)
	{
		this.url = url;
		this.size = size;
	}

	public String getUrl() { return url; }
	public int getSize() { return size; }
}
