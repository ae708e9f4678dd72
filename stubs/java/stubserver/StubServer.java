/*
 * STAND-IN: the app's own server can't be had here. This is a small HTTP server on 127.0.0.1
 * that answers the app's requests from the data files in stubs/data (groups.json,
 * articles.json, games.json, items.json and the files under files/). "$SERVER" in the data stands
 * for this server's own address. It serves the game database game_3.db, built from games.json
 * and items.json with Android's SQLite, so it runs under Robolectric only. Tests start it
 * in-process; the README's start command runs the same server.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StubServer
{
	private final File dataDir;
	private final HttpServer server;
	private final String address;
	private final Map<Integer, Integer> accepted = new java.util.concurrent.ConcurrentHashMap<Integer, Integer>();
	private final List<String> feedback = new java.util.concurrent.CopyOnWriteArrayList<String>();
	private byte[] gameDb;

	public StubServer(File dataDir, int port) throws IOException
	{
		this.dataDir = dataDir;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		address = "http://127.0.0.1:" + server.getAddress().getPort();
		route("/groups", new Route()
		{
			JSONObject answer(Map<String, String> q) throws Exception
			{
				return ok().put("groups", readArray("groups.json"));
			}
		});
		route("/articles", new Route()
		{
			JSONObject answer(Map<String, String> q) throws Exception
			{
				int group = Integer.parseInt(q.get("group"));
				int section = Integer.parseInt(q.get("section"));
				List<JSONObject> found = new ArrayList<JSONObject>();
				for (JSONObject a : articles(q))
				{
					if (a.getInt("groupId") == group && (section == -1 || a.optInt("sectionId") == section))
					{
						found.add(a);
					}
				}
				JSONObject page = page(found, q);
				return page.put("groupId", group);
			}
		});
		route("/new", new Route()
		{
			JSONObject answer(Map<String, String> q) throws Exception
			{
				List<JSONObject> found = articles(q);
				found.sort((a, b) -> b.optInt("publishTime") - a.optInt("publishTime"));
				return page(found, q);
			}
		});
		// a topic's author accepts one of its replies
		route("/accept", new Route()
		{
			JSONObject answer(Map<String, String> q) throws Exception
			{
				accepted.put(Integer.parseInt(q.get("topic")), Integer.parseInt(q.get("post")));
				return ok();
			}
		});
		route("/article", new Route()
		{
			JSONObject answer(Map<String, String> q) throws Exception
			{
				JSONArray array = readArray("articles.json");
				for (int i = 0; i < array.length(); i++)
				{
					if (array.getJSONObject(i).getInt("id") == Integer.parseInt(q.get("id")))
					{
						return array.getJSONObject(i).put("result", 1);
					}
				}
				return new JSONObject().put("result", 6);
			}
		});
		route("/feedback", new Route()
		{
			JSONObject answer(Map<String, String> q) throws Exception
			{
				String text = q.get("text");
				if (text == null || text.trim().isEmpty())
				{
					return new JSONObject().put("result", 4);
				}
				feedback.add(text);
				return ok();
			}
		});
		server.createContext("/game_3.db", new HttpHandler()
		{
			public void handle(HttpExchange exchange) throws IOException
			{
				try
				{
					send(exchange, 200, gameDb());
				}
				catch (Exception e)
				{
					send(exchange, 500, new byte[0]);
				}
			}
		});
		server.createContext("/files/", new HttpHandler()
		{
			public void handle(HttpExchange exchange) throws IOException
			{
				String name = exchange.getRequestURI().getPath().substring("/files/".length());
				File file = new File(new File(dataDir, "files"), name);
				if (name.contains("..") || !file.isFile())
				{
					send(exchange, 404, new byte[0]);
				}
				else
				{
					send(exchange, 200, Files.readAllBytes(file.toPath()));
				}
			}
		});
	}

	/** The address the app's server setting is pointed at. */
	public String getAddress()
	{
		return address;
	}

	/** The reply accepted in that topic, or null. */
	public Integer getAcceptedPost(int topicId)
	{
		return accepted.get(topicId);
	}

	/** The feedback texts received so far. */
	public List<String> getFeedback()
	{
		return feedback;
	}

	public void start()
	{
		server.start();
	}

	public void stop()
	{
		server.stop(0);
	}

	/** The game database the app downloads: games.json and items.json as SQLite tables. */
	public synchronized byte[] gameDb() throws Exception
	{
		if (gameDb == null)
		{
			File file = File.createTempFile("game_3", ".db");
			file.delete();
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
			db.execSQL("CREATE TABLE games (id INTEGER PRIMARY KEY, title TEXT, short_name TEXT,"
					+ " category INTEGER, source INTEGER, pic TEXT, small_pic TEXT, icon TEXT,"
					+ " thumb TEXT)");
			db.execSQL("CREATE TABLE items (id INTEGER PRIMARY KEY, icon TEXT)");
			for (String table : new String[] { "games", "items" })
			{
				JSONArray rows = readArray(table + ".json");
				for (int i = 0; i < rows.length(); i++)
				{
					ContentValues values = new ContentValues();
					for (Iterator<String> keys = rows.getJSONObject(i).keys(); keys.hasNext(); )
					{
						String key = keys.next();
						values.put(key, rows.getJSONObject(i).getString(key));
					}
					db.insertOrThrow(table, null, values);
				}
			}
			db.close();
			gameDb = Files.readAllBytes(file.toPath());
			file.delete();
		}
		return gameDb;
	}

	/** The articles of articles.json; without all=true only those of the game's new version. */
	List<JSONObject> articles(Map<String, String> q) throws Exception
	{
		boolean all = Boolean.parseBoolean(q.get("all"));
		JSONArray array = readArray("articles.json");
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < array.length(); i++)
		{
			JSONObject a = array.getJSONObject(i);
			if (all || a.optBoolean("newVersion"))
			{
				a.remove("content");
				list.add(a);
			}
		}
		return list;
	}

	/** Page q.page of q.size items, or NoData (6) past the end. */
	static JSONObject page(List<JSONObject> items, Map<String, String> q) throws Exception
	{
		int index = Integer.parseInt(q.get("page"));
		int size = Integer.parseInt(q.get("size"));
		if (index < 0 || size <= 0)
		{
			return new JSONObject().put("result", 4);
		}
		int from = index * size;
		if (from >= items.size())
		{
			return new JSONObject().put("result", 6);
		}
		JSONArray slice = new JSONArray();
		for (int i = from; i < Math.min(items.size(), from + size); i++)
		{
			slice.put(items.get(i));
		}
		return ok().put("pageIndex", index).put("pageCount", (items.size() + size - 1) / size)
				.put("articles", slice);
	}

	static JSONObject ok() throws Exception
	{
		return new JSONObject().put("result", 1);
	}

	JSONArray readArray(String name) throws IOException, org.json.JSONException
	{
		String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
		return new JSONArray(text.replace("$SERVER", address));
	}

	void route(String path, final Route route)
	{
		server.createContext(path, new HttpHandler()
		{
			public void handle(HttpExchange exchange) throws IOException
			{
				JSONObject answer;
				try
				{
					answer = route.answer(query(exchange));
				}
				catch (Exception e)
				{
					answer = new JSONObject();
					try
					{
						answer.put("result", 4);
					}
					catch (org.json.JSONException never) { }
				}
				send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
			}
		});
	}

	/** The query string's and a POST body's form fields. */
	static Map<String, String> query(HttpExchange exchange) throws IOException
	{
		Map<String, String> fields = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String part : ((raw == null ? "" : raw) + "&" + body).split("&"))
		{
			int eq = part.indexOf('=');
			if (eq > 0)
			{
				fields.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"),
						URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
			}
		}
		return fields;
	}

	static void send(HttpExchange exchange, int status, byte[] body) throws IOException
	{
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	abstract static class Route
	{
		abstract JSONObject answer(Map<String, String> query) throws Exception;
	}
}
