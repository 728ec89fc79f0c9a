// Plain stand-in for the app's server: the real one (it collects readings from field devices and
// commands them) can't be had, so this small HTTP server answers each path the app posts to with
// the reply a data file gives for it, and serves picture files from a folder. No reply is written
// in this code.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP server on 127.0.0.1 that replies from a data file.
 *
 * <p>Data file (JSON): request path → list of entries; the first entry whose {@code match} form
 * fields all equal the request's fields (an entry without {@code match} always matches) gives the
 * reply, sent as JSON with status 200:
 * <pre>
 * { "/API/v2/SYS/login.php": [
 *     {"match": {"name": "agent", "pw": "123456"}, "reply": {"code": 200, "msg": "登录成功", "data": {...}}},
 *     {"reply": {"code": 201, "msg": "用户名或密码错误"}} ],
 *   ... }
 * </pre>
 * A path without entries, or none matching, answers 404 — except a GET of a file under the
 * pictures folder, which answers the file's bytes with an image content type.
 *
 * <p>Request fields come from the query string and from {@code application/x-www-form-urlencoded}
 * or {@code multipart/form-data} bodies (text parts are fields; file parts are only recorded by
 * name and size). Every request is printed to stdout and kept in {@link #requests()}.
 */
public class StandInServer {

	/** One request the server received. */
	public static class Request {
		public final String method;
		public final String path;
		/** form fields and query parameters */
		public final Map<String, String> fields;
		/** multipart file parts: field name → size in bytes */
		public final Map<String, Integer> files;

		Request(String method, String path, Map<String, String> fields, Map<String, Integer> files) {
			this.method = method;
			this.path = path;
			this.fields = fields;
			this.files = files;
		}

		@Override
		public String toString() {
			return method + " " + path + " " + fields + (files.isEmpty() ? "" : " files=" + files);
		}
	}

	private final JsonObject data;
	private final Path pictures;
	private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
	private HttpServer server;

	/** Replies from the data file {@code dataFile}, pictures from the folder {@code pictures}. */
	public StandInServer(Path dataFile, Path pictures) throws IOException {
		this(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8), pictures);
	}

	/** Replies from {@code json} (the data file's content); no pictures. */
	public StandInServer(String json) {
		this(json, null);
	}

	/** Replies from {@code json}, pictures from the folder {@code pictures} (may be null). */
	public StandInServer(String json, Path pictures) {
		this.data = JsonParser.parseString(json).getAsJsonObject();
		this.pictures = pictures;
	}

	/** Starts listening on 127.0.0.1:{@code port}; 0 takes a free port (see {@link #getPort()}). */
	public void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** "http://127.0.0.1:port", the value for StaticDatas.ServerIP */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + getPort();
	}

	/** All requests so far, oldest first. */
	public List<Request> requests() {
		synchronized (requests) {
			return new ArrayList<Request>(requests);
		}
	}

	/** The requests so far to {@code path}, oldest first. */
	public List<Request> requests(String path) {
		List<Request> out = new ArrayList<Request>();
		for (Request r : requests()) {
			if (r.path.equals(path)) {
				out.add(r);
			}
		}
		return out;
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> fields = new LinkedHashMap<String, String>();
			Map<String, Integer> files = new LinkedHashMap<String, Integer>();
			parseForm(ex.getRequestURI().getRawQuery(), fields);
			byte[] body = readAll(ex.getRequestBody());
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data")) {
				parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), fields, files);
			} else if (body.length > 0) {
				parseForm(new String(body, StandardCharsets.UTF_8), fields);
			}
			Request request = new Request(ex.getRequestMethod(), path, fields, files);
			requests.add(request);
			System.out.println(request);

			JsonElement reply = reply(path, fields);
			if (reply != null) {
				send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
				return;
			}
			if (pictures != null && ex.getRequestMethod().equals("GET")) {
				Path file = pictures.resolve(path.substring(1)).normalize();
				if (file.startsWith(pictures.normalize()) && Files.isRegularFile(file)) {
					String name = file.getFileName().toString().toLowerCase();
					send(ex, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif" : "image/jpeg",
							Files.readAllBytes(file));
					return;
				}
			}
			send(ex, 404, "text/plain; charset=utf-8", ("no reply for " + path).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	/** The reply of the first entry of {@code path} whose match fields equal the request's, or null. */
	private JsonElement reply(String path, Map<String, String> fields) {
		JsonElement entries = data.get(path);
		if (entries == null || !entries.isJsonArray()) {
			return null;
		}
		for (JsonElement e : (JsonArray) entries) {
			JsonObject entry = e.getAsJsonObject();
			boolean matches = true;
			if (entry.has("match")) {
				for (Map.Entry<String, JsonElement> m : entry.getAsJsonObject("match").entrySet()) {
					if (!m.getValue().getAsString().equals(fields.get(m.getKey()))) {
						matches = false;
					}
				}
			}
			if (matches) {
				return entry.get("reply");
			}
		}
		return null;
	}

	private static void parseForm(String form, Map<String, String> fields) throws IOException {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
	}

	/** Text parts go to fields, file parts (those with a filename) to files as their size. */
	private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields,
			Map<String, Integer> files) {
		// ISO-8859-1 keeps one char per byte, so offsets and sizes are byte counts.
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + boundary.replace("\"", ""))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) {
				continue;
			}
			String headers = part.substring(0, split);
			String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
			String name = attribute(headers, "name");
			if (name == null) {
				continue;
			}
			if (attribute(headers, "filename") != null) {
				files.put(name, content.length());
			} else {
				fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
	}

	/** The quoted value of {@code key} in a Content-Disposition header, or null. */
	private static String attribute(String headers, String key) {
		int at = headers.indexOf("; " + key + "=\"");
		if (at < 0) {
			return null;
		}
		int start = at + key.length() + 4;
		return headers.substring(start, headers.indexOf('"', start));
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
