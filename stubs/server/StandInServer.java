// Stand-in for the app's backend server (the real backend cannot be had): JSON over HTTP on
// 127.0.0.1, dispatched on the body's "operation" code (and on the path for the path requests),
// with records held in memory and seeded from /server/seed.json. Not part of the app.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in server: HTTP, the dispatch table, the reply envelope and the store. Each area of
 * operations lives in its own class (AccountOps, HomeOps, ...), which registers its codes here.
 */
public class StandInServer {

	/** One operation: reads the request, changes or reads the store, returns the whole reply. */
	interface Op {
		JsonObject run(Req r);
	}

	private static final class Entry {
		final Op op;
		final boolean needsUser;

		Entry(Op op, boolean needsUser) {
			this.op = op;
			this.needsUser = needsUser;
		}
	}

	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	private final HttpServer http;
	private final ExecutorService executor;
	private final Store store;
	private final KeyPair keyPair;
	private final Map<String, Entry> ops = new HashMap<>();
	private final Map<String, Entry> paths = new HashMap<>();
	private final FileOps files;
	private final ChatOps chat;

	private StandInServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
		try {
			KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
			gen.initialize(1024);
			keyPair = gen.generateKeyPair();
		} catch (Exception e) {
			throw new IOException(e);
		}
		new AccountOps(this);
		new HomeOps(this);
		TutorOps tutors = new TutorOps(this);
		AgencyOps agencies = new AgencyOps(this);
		new ActivityOps(this);
		new OrderOps(this, tutors);
		new RecruitOps(this);
		chat = new ChatOps(this);
		new SearchOps(this, tutors, agencies);
		files = new FileOps(this);
		executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stand-in-server");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(executor);
		http.createContext("/", this::handle);
	}

	/** Starts the server on 127.0.0.1; port 0 takes a free port. */
	public static StandInServer start(int port) throws IOException {
		StandInServer server = new StandInServer(port);
		server.http.start();
		return server;
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		executor.shutdownNow();
	}

	/** The records the server now holds. */
	public Store store() {
		return store;
	}

	/** The SMS code the server last "sent" to this phone (op 1004), or null. */
	public String lastSmsCode(String phone) {
		synchronized (store) {
			return store.smsCode(phone);
		}
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		StandInServer server = start(port);
		System.out.println("Stand-in server on http://127.0.0.1:" + server.getPort()
				+ " (main server 127.0.0.1:" + server.getPort() + "/api)");
		new CountDownLatch(1).await();
	}

	// ---- registration, used by the area classes ----

	void open(String code, Op op) {
		ops.put(code, new Entry(op, false));
	}

	void user(String code, Op op) {
		ops.put(code, new Entry(op, true));
	}

	void path(String name, boolean needsUser, Op op) {
		paths.put(name, new Entry(op, needsUser));
	}

	Store st() {
		return store;
	}

	String base() {
		return store.base;
	}

	String publicKeyPem() {
		String b64 = Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII))
				.encodeToString(keyPair.getPublic().getEncoded());
		return "-----BEGIN PUBLIC KEY-----\n" + b64 + "\n-----END PUBLIC KEY-----\n";
	}

	// ---- HTTP ----

	private void handle(HttpExchange ex) throws IOException {
		try {
			byte[] raw = readAll(ex.getRequestBody());
			String path = normalise(ex.getRequestURI().getRawPath());
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.toLowerCase().startsWith("multipart/")) {
				synchronized (store) {
					files.upload(ex, raw, type, path);
				}
				return;
			}
			JsonObject body = parseBody(raw);
			String op = body != null && body.has("operation") && !body.get("operation").isJsonNull()
					? body.get("operation").getAsString() : null;
			JsonObject reply;
			synchronized (store) {
				Entry e = op != null ? ops.get(op) : null;
				if (e == null && op != null) {
					e = ops.get(chat.codeByShape(op, body));
				}
				if (e == null) {
					String last = path.substring(path.lastIndexOf('/') + 1);
					e = paths.get(last);
				}
				if (e == null && (op != null || path.equals("api") || path.equals("comet"))) {
					reply = fail(400, op == null ? "no operation" : "unknown operation " + op);
				} else if (e == null) {
					files.serve(ex, path);
					return;
				} else {
					Req r = new Req(store, body != null ? body : new JsonObject());
					reply = e.needsUser && r.user == null ? fail(1100, "请先登录") : e.op.run(r);
				}
			}
			send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "application/json;charset=UTF-8",
					GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		if (bytes.length > 0) {
			OutputStream out = ex.getResponseBody();
			out.write(bytes);
			out.close();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	/** Decoded path without query, without leading slash, with runs of '/' collapsed. */
	private static String normalise(String rawPath) {
		String p = URLDecoder.decode(rawPath == null ? "" : rawPath.replace("+", "%2B"), StandardCharsets.UTF_8);
		p = p.replaceAll("/+", "/");
		return p.startsWith("/") ? p.substring(1) : p;
	}

	/** The body as a JSON object (whatever the content type), or a form-encoded body as one. */
	private static JsonObject parseBody(byte[] raw) {
		String text = new String(raw, StandardCharsets.UTF_8).trim();
		if (text.isEmpty()) {
			return null;
		}
		try {
			JsonElement el = JsonParser.parseString(text);
			return el.isJsonObject() ? el.getAsJsonObject() : null;
		} catch (RuntimeException notJson) {
			if (!text.contains("=")) {
				return null;
			}
			JsonObject form = new JsonObject();
			for (String pair : text.split("&")) {
				int i = pair.indexOf('=');
				if (i > 0) {
					form.addProperty(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
				}
			}
			return form;
		}
	}

	// ---- the request as the operations read it ----

	static final class Req {
		final JsonObject body;
		/** The user the body's token belongs to, or null. */
		final JsonObject user;

		Req(Store store, JsonObject body) {
			this.body = body;
			this.user = store.tokenUser(StandInServer.s(body, "token"));
		}

		/** The nested infobean object, or the body itself when there is none. */
		JsonObject info() {
			JsonElement e = body.get("infobean");
			return e != null && e.isJsonObject() ? e.getAsJsonObject() : body;
		}

		String s(String key) {
			String v = StandInServer.s(info(), key);
			return v != null ? v : StandInServer.s(body, key);
		}

		Long l(String key) {
			Long v = StandInServer.l(info(), key);
			return v != null ? v : StandInServer.l(body, key);
		}

		/** The user name sent as username / userName. */
		String username() {
			String u = StandInServer.s(body, "username");
			return u != null ? u : StandInServer.s(body, "userName");
		}

		String token() {
			return StandInServer.s(body, "token");
		}

		long offset() {
			Long o = StandInServer.l(body, "offset");
			if (o != null) {
				return Math.max(0, o);
			}
			Long page = StandInServer.l(body, "page");
			return page != null ? Math.max(0, page) * count() : 0;
		}

		long count() {
			Long c = StandInServer.l(body, "count");
			if (c == null) {
				c = StandInServer.l(body, "size");
			}
			return c == null || c <= 0 ? Long.MAX_VALUE : c;
		}

		String uname() {
			return user == null ? null : StandInServer.s(user, "username");
		}
	}

	// ---- envelope and JSON helpers shared by the areas ----

	static JsonObject ok() {
		JsonObject o = new JsonObject();
		o.addProperty("code", 200);
		o.addProperty("errorcontext", "");
		return o;
	}

	static JsonObject fail(int code, String text) {
		JsonObject o = new JsonObject();
		o.addProperty("code", code);
		o.addProperty("errorcontext", text);
		return o;
	}

	static JsonObject ok(String key, JsonElement value) {
		JsonObject o = ok();
		o.add(key, value);
		return o;
	}

	static JsonObject okList(List<JsonObject> items) {
		return ok("infobeans", arr(items));
	}

	/** A page of items by the request's offset and count; offset comes back advanced. */
	static JsonObject page(List<JsonObject> items, Req r) {
		long from = Math.min(r.offset(), items.size());
		long to = Math.min(items.size(), from + Math.min(r.count(), Integer.MAX_VALUE));
		List<JsonObject> slice = items.subList((int) from, (int) to);
		JsonObject o = okList(slice);
		o.addProperty("offset", from + slice.size());
		o.addProperty("count", slice.size());
		return o;
	}

	static JsonArray arr(List<JsonObject> items) {
		JsonArray a = new JsonArray();
		for (JsonObject o : items) {
			a.add(o);
		}
		return a;
	}

	static List<JsonObject> list(JsonObject o, String key) {
		List<JsonObject> out = new ArrayList<>();
		JsonElement e = o == null ? null : o.get(key);
		if (e != null && e.isJsonArray()) {
			for (JsonElement x : e.getAsJsonArray()) {
				if (x.isJsonObject()) {
					out.add(x.getAsJsonObject());
				}
			}
		}
		return out;
	}

	/** A copy of the named fields (space separated) that src holds. */
	static JsonObject pick(JsonObject src, String fields) {
		JsonObject o = new JsonObject();
		for (String f : fields.split(" ")) {
			if (src.has(f)) {
				o.add(f, src.get(f).deepCopy());
			}
		}
		return o;
	}

	/** A copy of src without the named fields. */
	static JsonObject without(JsonObject src, String fields) {
		JsonObject o = src.deepCopy();
		for (String f : fields.split(" ")) {
			o.remove(f);
		}
		return o;
	}

	/** Copies into dest every field of src that is not null. */
	static void merge(JsonObject dest, JsonObject src, String fields) {
		for (String f : fields.split(" ")) {
			JsonElement v = src.get(f);
			if (v != null && !v.isJsonNull()) {
				dest.add(f, v.deepCopy());
			}
		}
	}

	static String s(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
	}

	static Long l(JsonObject o, String key) {
		String v = s(o, key);
		try {
			return v == null || v.isEmpty() ? null : (long) Double.parseDouble(v);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	static Double d(JsonObject o, String key) {
		String v = s(o, key);
		try {
			return v == null || v.isEmpty() ? null : Double.parseDouble(v);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	static long lv(JsonObject o, String key) {
		Long v = l(o, key);
		return v == null ? 0 : v;
	}

	static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}

	static boolean same(JsonObject o, String key, Object value) {
		return value != null && String.valueOf(value).equals(s(o, key));
	}

	/** "|1|2|" from the ids. */
	static String pipes(List<String> ids) {
		if (ids.isEmpty()) {
			return "";
		}
		return "|" + String.join("|", ids) + "|";
	}
}
