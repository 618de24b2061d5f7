// Stand-in for the app's backend server: account, profile, address and reminder operations
// (1000-1011, 20004, 20005, 20010-20013, 20024-20027). Not part of the app.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static server.StandInServer.*;

final class AccountOps {

	private final Store st;
	private final Random random = new Random();

	AccountOps(StandInServer srv) {
		st = srv.st();
		srv.open("1000", this::login);
		srv.path("login", false, this::login);
		srv.open("1001", this::register);
		srv.user("1002", this::changePassword);
		srv.user("1003", this::logout);
		srv.open("1004", this::sendSmsCode);
		srv.open("1005", this::servicePhone);
		srv.open("1006", this::resetPassword);
		srv.user("1008", this::feedback);
		srv.open("1011", this::clientInfo);
		srv.user("20004", this::behaviourCount);
		srv.user("20005", this::pendingCount);
		srv.user("20010", this::updateProfile);
		srv.user("20011", this::updateChild);
		srv.user("20012", this::addAddress);
		srv.user("20013", this::updateAddress);
		srv.user("20024", this::deleteAddress);
		srv.user("20025", this::setReminder);
		srv.user("20026", this::cancelReminder);
		srv.user("20027", this::reminders);
	}

	/** The parent's own record as the login infobean carries it (no password). */
	static JsonObject parentInfo(JsonObject user) {
		return pick(user, "userid nickname smallhead sex email name grade child address_infobeans");
	}

	// 1000: username + password -> token
	private JsonObject login(StandInServer.Req r) {
		JsonObject user = st.user(r.username());
		String password = r.s("password");
		if (user == null || password == null || !password.equals(s(user, "password"))) {
			return fail(1200, "帐号或者密码错误");
		}
		JsonObject o = ok();
		o.addProperty("token", st.newToken(s(user, "username")));
		o.addProperty("uniqueuserid", s(user, "uniqueuserid"));
		Long last = l(user, "last_login_time");
		long now = System.currentTimeMillis();
		o.addProperty("last_login_time", last != null ? last : now);
		o.add("infobean", parentInfo(user));
		user.addProperty("last_login_time", now);
		if (!blank(r.s("pushuserid"))) {
			user.addProperty("pushuserid", r.s("pushuserid"));
		}
		return o;
	}

	// 1001: username, password, validatecode (from 1004), userid (push id)
	private JsonObject register(StandInServer.Req r) {
		String phone = r.username();
		String password = r.s("password");
		if (blank(phone) || blank(password)) {
			return fail(400, "手机号码和密码不能为空");
		}
		if (st.user(phone) != null) {
			return fail(800, "该用户已注册");
		}
		String code = st.smsCode(phone);
		if (code == null || !code.equals(r.s("validatecode"))) {
			return fail(1300, "验证码错误");
		}
		st.dropSmsCode(phone);
		long id = st.newId();
		JsonObject user = new JsonObject();
		user.addProperty("userid", id);
		user.addProperty("username", phone);
		user.addProperty("password", password);
		user.addProperty("uniqueuserid", "p" + id);
		user.addProperty("pushuserid", r.s("userid"));
		user.addProperty("createtime", System.currentTimeMillis());
		user.add("child", new JsonObject());
		user.add("address_infobeans", new JsonArray());
		st.users().add(user);
		st.addMessage("system", "p" + id, "欢迎注册，祝您找到满意的老师！", "0");
		JsonObject o = ok();
		o.addProperty("isnewreg", "1");
		return o;
	}

	// 1002: password, validatecode
	private JsonObject changePassword(StandInServer.Req r) {
		String phone = r.uname();
		String code = st.smsCode(phone);
		if (code == null || !code.equals(r.s("validatecode"))) {
			return fail(1300, "验证码错误");
		}
		if (blank(r.s("password"))) {
			return fail(400, "密码不能为空");
		}
		st.dropSmsCode(phone);
		r.user.addProperty("password", r.s("password"));
		return ok();
	}

	// 1003
	private JsonObject logout(StandInServer.Req r) {
		st.dropToken(r.token());
		return ok();
	}

	// 1004: mobile -> the code is "sent" (kept; read it with lastSmsCode)
	private JsonObject sendSmsCode(StandInServer.Req r) {
		String phone = r.s("mobile");
		if (blank(phone)) {
			phone = r.username();
		}
		if (blank(phone)) {
			return fail(400, "手机号码不能为空");
		}
		st.putSmsCode(phone.trim(), String.format("%06d", random.nextInt(1000000)));
		return ok();
	}

	// 1005
	private JsonObject servicePhone(StandInServer.Req r) {
		JsonObject o = ok();
		o.addProperty("telephone", s(st.config(), "service_phone"));
		return o;
	}

	// 1006: username, password, validatecode
	private JsonObject resetPassword(StandInServer.Req r) {
		String phone = r.username();
		JsonObject user = st.user(phone);
		if (user == null) {
			return fail(1200, "该用户未注册");
		}
		String code = st.smsCode(phone);
		if (code == null || !code.equals(r.s("validatecode"))) {
			return fail(1300, "验证码错误");
		}
		if (blank(r.s("password"))) {
			return fail(400, "密码不能为空");
		}
		st.dropSmsCode(phone);
		user.addProperty("password", r.s("password"));
		return ok();
	}

	// 1008: content
	private JsonObject feedback(StandInServer.Req r) {
		if (blank(r.s("content"))) {
			return fail(400, "内容不能为空");
		}
		JsonObject f = new JsonObject();
		f.addProperty("username", r.uname());
		f.addProperty("content", r.s("content"));
		f.addProperty("createtime", System.currentTimeMillis());
		st.table("feedback").add(f);
		return ok();
	}

	// 1011: the device report
	private JsonObject clientInfo(StandInServer.Req r) {
		st.table("client_reports").add(r.body.deepCopy());
		return ok();
	}

	// 20004: "|id|id|" lists of what the parent follows, rated and signed up to
	private JsonObject behaviourCount(StandInServer.Req r) {
		String me = r.uname();
		JsonObject info = new JsonObject();
		info.addProperty("person_collect_tutor", pipes(followed(me, "0")));
		info.addProperty("person_collect_eduorg", pipes(followed(me, "2")));
		info.addProperty("person_collect_eduorgcourse", pipes(followed(me, "3")));
		List<String> rated = new ArrayList<>();
		for (JsonObject v : st.all("reviews", "username", me)) {
			String t = s(v, "target");
			if (t.startsWith("agencycourse:") && !rated.contains(t.substring(13))) {
				rated.add(t.substring(13));
			}
		}
		info.addProperty("person_evaluation_eduorgcourse", pipes(rated));
		info.addProperty("person_signup_eduorgcourse", pipes(signedUp(st, me, "agency")));
		info.addProperty("person_signup_activity", pipes(signedUp(st, me, "activity")));
		JsonObject o = ok("infobean", info);
		o.addProperty("token", r.token());
		return o;
	}

	private List<String> followed(String me, String type) {
		List<String> ids = new ArrayList<>();
		for (JsonObject f : st.all("follows", "username", me)) {
			if (same(f, "collect_type", type)) {
				ids.add(s(f, "becollect_id"));
			}
		}
		return ids;
	}

	/** Ids of the agency courses ("agency") or activities ("activity") the user signed up to or bought. */
	static List<String> signedUp(Store st, String me, String kind) {
		List<String> ids = new ArrayList<>();
		for (JsonObject g : st.all("signups", "username", me)) {
			if (same(g, "kind", kind) && !ids.contains(s(g, "id"))) {
				ids.add(s(g, "id"));
			}
		}
		for (JsonObject o : st.all("orders", "username", me)) {
			if (same(o, "kind", kind) && !o.has("deleted") && !same(o, "trade_status", "4")
					&& !ids.contains(s(o, "item_id"))) {
				ids.add(s(o, "item_id"));
			}
		}
		return ids;
	}

	// 20005: counts for the badges
	private JsonObject pendingCount(StandInServer.Req r) {
		String me = r.uname();
		String chatId = s(r.user, "uniqueuserid");
		long unpaid = 0;
		for (JsonObject o : st.all("orders", "username", me)) {
			if (same(o, "trade_status", "0") && !o.has("deleted")) {
				unpaid++;
			}
		}
		long system = 0;
		long chat = 0;
		for (JsonObject m : st.all("messages", "to", chatId)) {
			if (!m.get("delivered").getAsBoolean()) {
				if (same(m, "from", "system")) {
					system++;
				} else {
					chat++;
				}
			}
		}
		JsonObject info = new JsonObject();
		info.addProperty("order_msg_count", unpaid);
		info.addProperty("unread_diary_count", 0);
		info.addProperty("unreadmsgcount", system);
		info.addProperty("unreadchatmsgcount", chat);
		info.addProperty("unreadcollect_tutor", 0);
		info.addProperty("unreadcollect_eduorg", 0);
		info.addProperty("unreadcollect_eduorgcourse", 0);
		return ok("infobean", info);
	}

	// 20010: info{nickname, smallhead, sex, email}
	private JsonObject updateProfile(StandInServer.Req r) {
		merge(r.user, r.info(), "nickname smallhead sex email");
		return ok();
	}

	// 20011: info{childname, childsmallhead, childsex, grade, interests}
	private JsonObject updateChild(StandInServer.Req r) {
		if (!r.user.has("child") || !r.user.get("child").isJsonObject()) {
			r.user.add("child", new JsonObject());
		}
		merge(r.user.getAsJsonObject("child"), r.info(), "childname childsmallhead childsex grade interests");
		return ok();
	}

	private JsonArray addresses(JsonObject user) {
		if (!user.has("address_infobeans") || !user.get("address_infobeans").isJsonArray()) {
			user.add("address_infobeans", new JsonArray());
		}
		return user.getAsJsonArray("address_infobeans");
	}

	private void onlyDefault(JsonObject user, JsonObject address) {
		if (same(address, "isdefault", "1")) {
			for (JsonObject a : list(user, "address_infobeans")) {
				if (a != address) {
					a.addProperty("isdefault", "0");
				}
			}
		}
	}

	// 20012: info{address, longitude, latitude, addresscode, isdefault} -> oua_id
	private JsonObject addAddress(StandInServer.Req r) {
		if (blank(r.s("address"))) {
			return fail(400, "地址不能为空");
		}
		JsonObject a = new JsonObject();
		a.addProperty("oua_id", st.newId());
		merge(a, r.info(), "address longitude latitude addresscode isdefault");
		addresses(r.user).add(a);
		onlyDefault(r.user, a);
		JsonObject o = ok();
		o.addProperty("oua_id", l(a, "oua_id"));
		return o;
	}

	// 20013: info{oua_id, address, longitude, latitude, addresscode, isdefault}
	private JsonObject updateAddress(StandInServer.Req r) {
		JsonObject a = address(r.user, r.l("oua_id"));
		if (a == null) {
			return fail(400, "地址不存在");
		}
		merge(a, r.info(), "address longitude latitude addresscode isdefault");
		onlyDefault(r.user, a);
		return ok();
	}

	// 20024: oua_id
	private JsonObject deleteAddress(StandInServer.Req r) {
		JsonObject a = address(r.user, r.l("oua_id"));
		if (a == null) {
			return fail(400, "地址不存在");
		}
		addresses(r.user).remove(a);
		return ok();
	}

	private JsonObject address(JsonObject user, Long id) {
		for (JsonObject a : list(user, "address_infobeans")) {
			if (same(a, "oua_id", id)) {
				return a;
			}
		}
		return null;
	}

	// 20025: info{purchase_id, remind_type} -> the reminder (five minutes before sign-up opens)
	private JsonObject setReminder(StandInServer.Req r) {
		Long id = r.l("purchase_id");
		String type = blank(r.s("remind_type")) ? "1" : r.s("remind_type");
		JsonObject course = st.find("agency_courses", "course_id", id);
		if (course == null) {
			return fail(400, "课程不存在");
		}
		JsonObject rem = reminder(r.uname(), id, type);
		if (rem == null) {
			rem = new JsonObject();
			rem.addProperty("username", r.uname());
			rem.addProperty("purchase_id", id);
			rem.addProperty("remind_type", type);
			rem.addProperty("remind_time", lv(course, "signup_start_time") - 5 * 60 * 1000);
			rem.addProperty("remind_content", "您关注的课程“" + s(course, "course_name") + "”即将开始报名");
			st.table("reminders").add(rem);
		}
		return ok("infobean", without(rem, "username"));
	}

	private JsonObject reminder(String me, Long id, String type) {
		for (JsonObject x : st.all("reminders", "username", me)) {
			if (same(x, "purchase_id", id) && same(x, "remind_type", type)) {
				return x;
			}
		}
		return null;
	}

	// 20026: info{purchase_id, remind_type}
	private JsonObject cancelReminder(StandInServer.Req r) {
		JsonObject rem = reminder(r.uname(), r.l("purchase_id"),
				blank(r.s("remind_type")) ? "1" : r.s("remind_type"));
		if (rem == null) {
			return fail(800, "未设置提醒");
		}
		st.table("reminders").remove(rem);
		JsonObject o = ok();
		o.addProperty("token", r.token());
		return o;
	}

	// 20027
	private JsonObject reminders(StandInServer.Req r) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject x : st.all("reminders", "username", r.uname())) {
			out.add(without(x, "username"));
		}
		return okList(out);
	}
}
