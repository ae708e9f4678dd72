package unnamed;

/**
 * Told how many bytes of a task have been downloaded so far.
 */
public interface DownloadListener
{
	void onProgress(int progress, DownloadTask task);
}
