package unnamed;

import android.net.Uri;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Talks to the app's server over HTTP, off the main thread. Each reply goes to the page manager
 * as a message whose data holds "result" (a ResultCode).
 */
public class NetManager
{
	public int pageSize = 20;

	private final Settings settings;
	private final ExecutorService executor = Executors.newFixedThreadPool(2);

	public NetManager(Settings settings)
	{
		this.settings = settings;
	}

	/** A page of a group's articles, answered by message 11 with a ListResponse. */
	public void requestArticles(int type, int groupId, int sectionId, boolean showAll, int page)
	{
		request(11, "/articles?type=" + type + "&group=" + groupId + "&section=" + sectionId
				+ "&all=" + showAll + "&page=" + page + "&size=" + pageSize);
	}

	/** A page of the newest articles, answered by message 12 with a PageResponse. */
	public void requestNewArticles(int groupId, int page, boolean showAll)
	{
		request(12, "/new?group=" + groupId + "&all=" + showAll + "&page=" + page + "&size="
				+ pageSize);
	}

	/** One article with its text, answered by message 13 with an Article. */
	public void requestArticle(int id)
	{
		request(13, "/article?id=" + id);
	}

	/** Sends the user's feedback text, answered by message 14. */
	public void sendFeedback(String text)
	{
		request(14, "/feedback?text=" + Uri.encode(text));
	}

	/** Fills the group cache from the server. */
	public void requestGroups()
	{
		executor.execute(new Runnable()
		{
			public void run()
			{
				try
				{
					JSONArray array = get("/groups").getJSONArray("groups");
					List groups = new ArrayList();
					for (int i = 0; i < array.length(); i++)
					{
						JSONObject group = array.getJSONObject(i);
						groups.add(ArticleGroup.newBuilder().setName(group.getString("name"))
								.setGroupId(group.getInt("id")).setType(group.optInt("type", 1))
								.setDescription(group.optString("description")).build());
					}
					AppManager.getInstance().getGroupCache().setGroups(groups);
				}
				catch (Exception e)
				{
					CommonUtils.log("groups not loaded: " + e);
				}
			}
		});
	}

	/** Saves the file at url where the request says, then sends 16773122 with the request. */
	public void loadImage(final String url, final DownloadRequest request)
	{
		executor.execute(new Runnable()
		{
			public void run()
			{
				int result = ResultCode.Success.getCode();
				try
				{
					save(url, ImageCache.getFile(request.getPath(), request.getType()));
				}
				catch (IOException e)
				{
					result = ResultCode.NetworkError.getCode();
				}
				reply(16773122, result, request);
			}
		});
	}

	/** Request 1005: the topic's author accepts the reply postId by userId; answered by 1005. */
	public void sendRequest(int type, int topicId, int postId, int userId)
	{
		request(type, "/accept?topic=" + topicId + "&post=" + postId + "&user=" + userId);
	}

	/**
	 * Fetches url to dir/game_3.temp, telling listener the bytes written so far (the last call,
	 * once the file is closed, with the full size). Returns 1: the download has started.
	 */
	public int download(final DownloadListener listener, final String url, final String dir,
			final DownloadTask task)
	{
		executor.execute(new Runnable()
		{
			public void run()
			{
				try
				{
					HttpURLConnection conn = open(url);
					InputStream in = conn.getInputStream();
					new File(dir).mkdirs();
					OutputStream out = new FileOutputStream(new File(dir, "game_3.temp"));
					byte[] buffer = new byte[4096];
					int total = 0;
					for (int n; (n = in.read(buffer)) > 0; total += n)
					{
						if (total > 0)
						{
							listener.onProgress(total, task);
						}
						out.write(buffer, 0, n);
					}
					out.close();
					conn.disconnect();
					listener.onProgress(total, task);
				}
				catch (IOException e)
				{
					CommonUtils.log("download failed: " + e);
				}
			}
		});
		return 1;
	}

	private void request(final int what, final String path)
	{
		executor.execute(new Runnable()
		{
			public void run()
			{
				try
				{
					JSONObject json = get(path);
					int result = json.getInt("result");
					Object obj = null;
					if (result == ResultCode.Success.getCode())
					{
						obj = what == 11 ? new ListResponse(json) : what == 12 ? new PageResponse(json)
								: what == 13 ? new Article(json) : null;
					}
					reply(what, result, obj);
				}
				catch (IOException e)
				{
					reply(what, ResultCode.NetworkError.getCode(), null);
				}
				catch (JSONException e)
				{
					reply(what, ResultCode.ParseError.getCode(), null);
				}
			}
		});
	}

	private void reply(int what, int result, Object obj)
	{
		Message msg = Message.obtain();
		msg.what = what;
		msg.obj = obj;
		msg.getData().putInt("result", result);
		AppManager.getInstance().getPageManager().sendMessage(msg);
	}

	private JSONObject get(String path) throws IOException, JSONException
	{
		HttpURLConnection conn = open(settings.getServerAddress() + path);
		try
		{
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			copy(in, out);
			return new JSONObject(out.toString("UTF-8"));
		}
		finally
		{
			conn.disconnect();
		}
	}

	private void save(String url, File file) throws IOException
	{
		HttpURLConnection conn = open(url);
		try
		{
			InputStream in = conn.getInputStream();
			file.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(file);
			try
			{
				copy(in, out);
			}
			finally
			{
				out.close();
			}
		}
		finally
		{
			conn.disconnect();
		}
	}

	private static HttpURLConnection open(String url) throws IOException
	{
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(10000);
		return conn;
	}

	private static void copy(InputStream in, OutputStream out) throws IOException
	{
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0)
		{
			out.write(buffer, 0, n);
		}
		in.close();
	}
}
