// Stand-in for the app's backend server: the records it holds in memory, seeded from the
// class-path resource /server/seed.json. Not part of the app.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The records. Tables are lists of JSON objects whose field names are the wire names. Seeded
 * tables: config, cities, subjects, users, tutors, agencies, agency_courses, activities,
 * banners_top, banners_bottom, recommended, hot_words, videos, navigation, reviews,
 * tutor_messages, messages, and orders, demands, replies and diaries of a second parent. Tables filled by
 * requests: orders, follows, signups, reminders, demands (posted requests), replies (tutor replies
 * to them), teacher_requests (22004), feedback, messages (chat), diaries, label_taps, client_reports.
 */
public class Store {

	static final long DAY = 24L * 3600 * 1000;

	final String base;
	private final JsonObject config;
	private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
	private final Map<String, String> smsCodes = new HashMap<>();
	private final Map<String, String> tokens = new HashMap<>();
	private final List<String> uptokens = new ArrayList<>();
	private final Map<String, byte[]> files = new HashMap<>();
	private long nextId = 10000;

	Store(String base) {
		this.base = base;
		JsonObject seed;
		try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
			if (in == null) {
				throw new IllegalStateException("class-path resource /server/seed.json is missing");
			}
			seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		seed = resolve(seed, System.currentTimeMillis()).getAsJsonObject();
		config = seed.getAsJsonObject("config");
		JsonObject defaults = seed.has("defaults") ? seed.getAsJsonObject("defaults") : new JsonObject();
		for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
			if (!e.getValue().isJsonArray()) {
				continue;
			}
			List<JsonObject> rows = table(e.getKey());
			JsonObject def = defaults.has(e.getKey()) ? defaults.getAsJsonObject(e.getKey()) : null;
			for (JsonElement row : e.getValue().getAsJsonArray()) {
				JsonObject o = row.getAsJsonObject();
				if (def != null) {
					for (Map.Entry<String, JsonElement> d : def.entrySet()) {
						if (!o.has(d.getKey())) {
							o.add(d.getKey(), d.getValue().deepCopy());
						}
					}
				}
				rows.add(o);
			}
		}
	}

	/** "+3d"/"-2d" become epoch milliseconds from now; "${server}" becomes the base URL. */
	private JsonElement resolve(JsonElement e, long now) {
		if (e.isJsonObject()) {
			JsonObject o = new JsonObject();
			for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
				o.add(x.getKey(), resolve(x.getValue(), now));
			}
			return o;
		}
		if (e.isJsonArray()) {
			JsonArray a = new JsonArray();
			for (JsonElement x : e.getAsJsonArray()) {
				a.add(resolve(x, now));
			}
			return a;
		}
		if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
			String v = e.getAsString();
			if (v.matches("[+-]\\d+d")) {
				return new JsonPrimitive(now + Long.parseLong(v.substring(0, v.length() - 1).replace("+", "")) * DAY);
			}
			return new JsonPrimitive(v.replace("${server}", base));
		}
		return e;
	}

	// ---- reading (also used by tests) ----

	/** A table by name; an unknown name gives a new empty table. */
	public List<JsonObject> table(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<>());
	}

	public JsonObject config() {
		return config;
	}

	public JsonObject user(String username) {
		return find("users", "username", username);
	}

	public List<JsonObject> users() {
		return table("users");
	}

	public List<JsonObject> orders() {
		return table("orders");
	}

	public JsonObject order(String outTradeNo) {
		return find("orders", "out_trade_no", outTradeNo);
	}

	public List<JsonObject> follows() {
		return table("follows");
	}

	public List<JsonObject> signups() {
		return table("signups");
	}

	public List<JsonObject> reviews() {
		return table("reviews");
	}

	public List<JsonObject> demands() {
		return table("demands");
	}

	public List<JsonObject> messages() {
		return table("messages");
	}

	/** The bytes stored under an uploaded file's key, or null. */
	public byte[] file(String key) {
		return files.get(key);
	}

	/** The user a login token belongs to, or null. */
	public JsonObject tokenUser(String token) {
		String name = token == null ? null : tokens.get(token);
		return name == null ? null : user(name);
	}

	public String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	/** First row of the table whose field equals the value (compared as text), or null. */
	public JsonObject find(String table, String field, Object value) {
		for (JsonObject o : table(table)) {
			if (StandInServer.same(o, field, value)) {
				return o;
			}
		}
		return null;
	}

	/** Rows of the table whose field equals the value. */
	public List<JsonObject> all(String table, String field, Object value) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : table(table)) {
			if (StandInServer.same(o, field, value)) {
				out.add(o);
			}
		}
		return out;
	}

	// ---- writing ----

	long newId() {
		return ++nextId;
	}

	String newTradeNo() {
		return "T" + System.currentTimeMillis() + newId();
	}

	void putSmsCode(String phone, String code) {
		smsCodes.put(phone, code);
	}

	void dropSmsCode(String phone) {
		smsCodes.remove(phone);
	}

	/** A login ends the account's earlier session: its old token no longer names a user. */
	String newToken(String username) {
		String t = UUID.randomUUID().toString().replace("-", "");
		tokens.values().removeIf(username::equals);
		tokens.put(t, username);
		return t;
	}

	void dropToken(String token) {
		tokens.remove(token);
	}

	String newUptoken() {
		String t = "up-" + UUID.randomUUID().toString().replace("-", "");
		uptokens.add(t);
		return t;
	}

	boolean isUptoken(String token) {
		return uptokens.contains(token);
	}

	void putFile(String key, byte[] bytes) {
		files.put(key, bytes);
	}

	/** Reviews of one target ("tutorcourse:101", "agencycourse:301", "activity:401", ...), newest first. */
	List<JsonObject> reviewsOf(String target) {
		return TutorOps.newestFirst(all("reviews", "target", target));
	}

	/** Only the reviews of the given praise degree ("2" good, "1" medium, "0" bad); blank keeps all. */
	static List<JsonObject> byDegree(List<JsonObject> reviews, String degree) {
		if (StandInServer.blank(degree)) {
			return reviews;
		}
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject r : reviews) {
			if (StandInServer.same(r, "praise_degree", degree.trim())) {
				out.add(r);
			}
		}
		return out;
	}

	/** The reviews of the given praise degree as the review lists carry them. */
	static List<JsonObject> reviewItems(List<JsonObject> reviews, String degree) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject v : byDegree(reviews, degree)) {
			out.add(StandInServer.pick(v, "nickname smallhead praise_degree content createtime"));
		}
		return out;
	}

	/** Sets evaluation_nb and the perfect/notbad/bad counts of the reviews on the object. */
	static JsonObject evalCounts(JsonObject into, List<JsonObject> reviews) {
		into.addProperty("evaluation_nb", reviews.size());
		into.addProperty("evaluation_perfect_nb", byDegree(reviews, "2").size());
		into.addProperty("evaluation_notbad_nb", byDegree(reviews, "1").size());
		into.addProperty("evaluation_bad_nb", byDegree(reviews, "0").size());
		return into;
	}

	/** The user's sign-up (not by buying) to the agency course ("agency") or activity ("activity"), or null. */
	JsonObject signup(String me, String kind, Long id) {
		for (JsonObject g : all("signups", "username", me)) {
			if (StandInServer.same(g, "kind", kind) && StandInServer.same(g, "id", id)) {
				return g;
			}
		}
		return null;
	}

	/** The user's followed records of one collect_type, newest follow first. */
	List<JsonObject> followed(String me, String type, String table, String idField) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject f : TutorOps.newestFirst(all("follows", "username", me))) {
			JsonObject x = StandInServer.same(f, "collect_type", type) ? find(table, idField, StandInServer.l(f, "becollect_id")) : null;
			if (x != null) {
				out.add(x);
			}
		}
		return out;
	}

	/** The subject's name for a code ("600102" gives 小学数学), or the code itself. */
	String subjectName(String code) {
		JsonObject s = find("subjects", "code", code);
		return s == null ? code : StandInServer.s(s, "name");
	}

	/** A message into the user's inbox from the given chat id (e.g. "system"). */
	JsonObject addMessage(String from, String to, String content, String msgtype) {
		JsonObject m = new JsonObject();
		m.addProperty("msgid", newId());
		m.addProperty("from", from);
		m.addProperty("to", to);
		m.addProperty("content", content);
		m.addProperty("msgtype", msgtype == null ? "0" : msgtype);
		m.addProperty("createtime", System.currentTimeMillis());
		m.addProperty("delivered", false);
		messages().add(m);
		return m;
	}
}
