// Stand-in for the app's backend server: chat on the comet server (40000-40005; the send, the
// customer-service unread and the per-user unread ops have codes guessed as 40001, 40002 and
// 40004 and are also told apart by body shape) and the upload token (1007). Messages are stored;
// the parent reads incoming ones through the unread ops. Not part of the app.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.*;

final class ChatOps {

	static final String SYSTEM_NAME = "系统消息";
	static final String KF_NAME = "客服";

	private final Store st;

	ChatOps(StandInServer srv) {
		st = srv.st();
		srv.user("40000", this::conversations);
		srv.user("chat.send", this::send);
		srv.user("chat.kfunread", r -> unread(r, "ggkf"));
		srv.user("40003", r -> unread(r, "system"));
		srv.user("chat.unread", r -> unread(r, s(r.body, "from_uniqueuserid")));
		srv.user("40005", this::arrived);
		srv.open("1007", this::uptoken);
	}

	/**
	 * The op for a code not registered, told by the body's shape: a 4000x code with an infobean
	 * is a send, with from_uniqueuserid a per-user unread, else the customer-service unread; any
	 * code with uploadtype is the upload-token request. Null when none fits.
	 */
	String codeByShape(String op, JsonObject body) {
		if (op.startsWith("4000")) {
			return body.has("infobean") ? "chat.send" : body.has("from_uniqueuserid") ? "chat.unread" : "chat.kfunread";
		}
		return body.has("uploadtype") ? "1007" : null;
	}

	private static String first(JsonObject o, String... keys) {
		for (String k : keys) {
			if (!blank(s(o, k))) {
				return s(o, k);
			}
		}
		return null;
	}

	/** A stored message as MsgLastBean: with the sender's chat id, group, nickname and picture. */
	private JsonObject lastBean(JsonObject m) {
		JsonObject b = pick(m, "msgid msgtype content createtime");
		String from = s(m, "from");
		b.addProperty("uniqueuserid", from);
		JsonObject t = st.find("tutors", "uniqueuserid", from);
		JsonObject u = t != null ? null : st.find("users", "uniqueuserid", from);
		if ("system".equals(from) || "ggkf".equals(from)) {
			b.addProperty("group", from);
			b.addProperty("nickname", "system".equals(from) ? SYSTEM_NAME : KF_NAME);
		} else if (t != null) {
			b.addProperty("group", "tutor");
			merge(b, t, "nickname smallhead");
		} else if (u != null) {
			merge(b, u, "nickname smallhead");
		}
		return b;
	}

	/** A conversation row: the fixed "system" and "ggkf" ones, or a tutor's. */
	private JsonObject row(String id, String group, String nickname, String smallhead, Long tutorid, String me) {
		JsonObject u = new JsonObject();
		u.addProperty("uniqueuserid", id);
		u.addProperty("group", group);
		u.addProperty("nickname", nickname);
		u.addProperty("smallhead", smallhead);
		u.addProperty("user_info_id", tutorid);
		long unread = 0;
		JsonObject last = null;
		for (JsonObject m : st.messages()) {
			boolean in = same(m, "from", id) && same(m, "to", me);
			if (in || same(m, "from", me) && same(m, "to", id)) {
				last = m;
				if (in && !m.get("delivered").getAsBoolean()) {
					unread++;
				}
			}
		}
		u.addProperty("unreadchatmsgcount", unread);
		if (last != null) {
			u.add("commentmsg", lastBean(last));
			u.addProperty("createtime", l(last, "createtime"));
		}
		return u;
	}

	// 40000: offset, count -> system, customer service, then the tutors the parent talks with
	private JsonObject conversations(StandInServer.Req r) {
		String me = s(r.user, "uniqueuserid");
		Map<String, JsonObject> tutors = new LinkedHashMap<>();
		List<JsonObject> msgs = new ArrayList<>(st.messages());
		for (int i = msgs.size() - 1; i >= 0; i--) {
			JsonObject m = msgs.get(i);
			String other = same(m, "from", me) ? s(m, "to") : same(m, "to", me) ? s(m, "from") : null;
			JsonObject t = other == null ? null : st.find("tutors", "uniqueuserid", other);
			if (t != null && !tutors.containsKey(other)) {
				tutors.put(other, row(other, "tutor", s(t, "nickname"), s(t, "smallhead"), l(t, "tutorid"), me));
			}
		}
		JsonObject reply = page(new ArrayList<>(tutors.values()), r);
		List<JsonObject> rows = new ArrayList<>();
		rows.add(row("system", "system", SYSTEM_NAME, st.base + "/img/system.png", null, me));
		rows.add(row("ggkf", "ggkf", KF_NAME, st.base + "/img/ggkf.png", null, me));
		rows.addAll(list(reply, "infobeans"));
		reply.add("infobeans", arr(rows));
		return reply;
	}

	// send (40001 [code guessed]): infobean{<to>, content, msgtype, createtime}
	private JsonObject send(StandInServer.Req r) {
		JsonObject info = r.info();
		String to = first(info, "to_uniqueuserid", "touniqueuserid", "pushuserid", "uniqueuserid", "to_user_id", "from");
		String content = first(info, "content");
		if (to == null || !"ggkf".equals(to) && st.find("tutors", "uniqueuserid", to) == null) {
			return fail(400, "接收人不存在");
		}
		if (content == null) {
			return fail(400, "消息内容不为空");
		}
		JsonObject m = st.addMessage(s(r.user, "uniqueuserid"), to, content, first(info, "msgtype", "msg_type"));
		String time = first(info, "createtime", "timestamp");
		if (time != null) {
			m.addProperty("clienttime", time);
		}
		return ok();
	}

	// KF unread (40002 [G]) / 40003 / per-user unread (40004 [G]): undelivered messages to the parent from one sender (blank: from tutors)
	private JsonObject unread(StandInServer.Req r, String from) {
		String me = s(r.user, "uniqueuserid");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject m : st.all("messages", "to", me)) {
			boolean sender = blank(from) ? !same(m, "from", "system") && !same(m, "from", "ggkf") : same(m, "from", from);
			if (sender && !m.get("delivered").getAsBoolean()) {
				m.addProperty("delivered", true);
				out.add(lastBean(m));
			}
		}
		return okList(out);
	}

	// 40005: msgid, msgtype
	private JsonObject arrived(StandInServer.Req r) {
		JsonObject m = st.find("messages", "msgid", r.l("msgid"));
		if (m != null && same(m, "to", s(r.user, "uniqueuserid"))) {
			m.addProperty("delivered", true);
		}
		return ok();
	}

	// 1007 (and the upload-token request): uploadtype "image"/"voice" -> uptoken
	private JsonObject uptoken(StandInServer.Req r) {
		JsonObject o = ok();
		o.addProperty("uptoken", st.newUptoken());
		return o;
	}
}
