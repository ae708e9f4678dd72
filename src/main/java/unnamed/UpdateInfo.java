package unnamed;

import java.util.List;

/**
 * A database update on offer: its description and the files to fetch.
 */
public class UpdateInfo
{
	private final String content;
	private final List<DownloadTask> tasks;

	public UpdateInfo(String content, List<DownloadTask> tasks)
	{
		this.content = content;
		this.tasks = tasks;
	}

	/** True when there are files to fetch. */
	public boolean needUpdate()
	{
		return !tasks.isEmpty();
	}

	public String getContent() { return content; }
	public List<DownloadTask> getTasks() { return tasks; }
}
