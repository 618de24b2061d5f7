// Stand-in for the app's backend server: the requests a parent posts for tutors ("job offers",
// 20016-20023) and the tutors' replies to them. Not part of the app.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.*;

final class RecruitOps {

	static final String FIELDS = "grade title teachingsubject teachingmethod sex description teach_address address"
			+ " longitude latitude addresscode";

	private final Store st;

	RecruitOps(StandInServer srv) {
		st = srv.st();
		srv.user("20016", this::myRequests);
		srv.user("20017", this::detail);
		srv.user("20018", this::release);
		srv.user("20019", this::update);
		srv.user("20020", r -> setStatus(r, "0", "1"));
		srv.user("20021", this::delete);
		srv.user("20022", r -> setStatus(r, "12", "0"));
		srv.user("20023", this::replies);
	}

	private JsonObject mine(StandInServer.Req r) {
		JsonObject d = st.find("demands", "demand_id", r.l("demand_id"));
		return d == null || d.has("deleted") || !same(d, "username", r.uname()) ? null : d;
	}

	// 20016
	private JsonObject myRequests(StandInServer.Req r) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject d : TutorOps.newestFirst(st.all("demands", "username", r.uname()))) {
			if (!d.has("deleted")) {
				JsonObject item = pick(d, "demand_id title release_status update_time");
				item.addProperty("signup_people_nb", st.all("replies", "demand_id", l(d, "demand_id")).size());
				out.add(item);
			}
		}
		return okList(out);
	}

	// 20017: demand_id
	private JsonObject detail(StandInServer.Req r) {
		JsonObject d = mine(r);
		return d == null ? fail(400, "招聘不存在") : ok("infobean", without(d, "username deleted"));
	}

	private String check(JsonObject d) {
		if (blank(s(d, "teachingsubject"))) {
			return "请填写科目!";
		}
		if (blank(s(d, "teach_address"))) {
			return "请填写上课地点!";
		}
		return null;
	}

	// 20018: info{grade, title, teachingsubject, teachingmethod, sex, description, teach_address, ...}
	private JsonObject release(StandInServer.Req r) {
		JsonObject d = pick(r.info(), FIELDS);
		String wrong = check(d);
		if (wrong != null) {
			return fail(400, wrong);
		}
		long now = System.currentTimeMillis();
		d.addProperty("demand_id", st.newId());
		d.addProperty("username", r.uname());
		if (blank(s(d, "title"))) {
			String first = s(d, "teachingsubject").split(",")[0];
			d.addProperty("title", "诚聘" + st.subjectName(first) + "老师");
		}
		d.addProperty("release_status", "0");
		d.addProperty("createtime", now);
		d.addProperty("update_time", now);
		st.demands().add(d);
		replyFromTutors(d);
		return ok();
	}

	/** Tutors who teach the requested subject answer the posted request with their reply text. */
	private void replyFromTutors(JsonObject d) {
		for (JsonObject t : st.table("tutors")) {
			if (blank(s(t, "reply")) || st.find("replies", "key", l(d, "demand_id") + ":" + l(t, "tutorid")) != null) {
				continue;
			}
			boolean teaches = false;
			for (String code : s(d, "teachingsubject").split(",")) {
				for (JsonObject c : list(t, "courselist")) {
					teaches |= TutorOps.subjectMatches(st, s(c, "teachingsubject"), code.trim());
				}
			}
			if (teaches) {
				JsonObject m = pick(t, "tutorid uniqueuserid nickname smallhead sex");
				m.addProperty("key", l(d, "demand_id") + ":" + l(t, "tutorid"));
				m.addProperty("demand_id", l(d, "demand_id"));
				m.addProperty("msgid", st.newId());
				m.addProperty("content", s(t, "reply"));
				m.addProperty("createtime", System.currentTimeMillis());
				st.table("replies").add(m);
			}
		}
	}

	// 20019: info{demand_id + the same fields}
	private JsonObject update(StandInServer.Req r) {
		JsonObject d = mine(r);
		if (d == null) {
			return fail(400, "招聘不存在");
		}
		JsonObject changed = d.deepCopy();
		merge(changed, r.info(), FIELDS);
		String wrong = check(changed);
		if (wrong != null) {
			return fail(400, wrong);
		}
		merge(d, r.info(), FIELDS);
		d.addProperty("update_time", System.currentTimeMillis());
		replyFromTutors(d);
		return ok();
	}

	// 20020 (0 -> 1, stop) and 20022 (1/2 -> 0, publish again): demand_id
	private JsonObject setStatus(StandInServer.Req r, String from, String to) {
		JsonObject d = mine(r);
		if (d == null) {
			return fail(400, "招聘不存在");
		}
		if (!from.contains(s(d, "release_status"))) {
			return fail(800, "招聘状态已改变");
		}
		d.addProperty("release_status", to);
		d.addProperty("update_time", System.currentTimeMillis());
		return ok();
	}

	// 20021: demand_id
	private JsonObject delete(StandInServer.Req r) {
		JsonObject d = mine(r);
		if (d == null) {
			return fail(400, "招聘不存在");
		}
		d.addProperty("deleted", true);
		return ok();
	}

	// 20023: demand_id, sex ("0"/"1"), iscontact ("0"/"1"), offset, count
	private JsonObject replies(StandInServer.Req r) {
		if (mine(r) == null) {
			return fail(400, "招聘不存在");
		}
		String me = s(r.user, "uniqueuserid");
		String sex = r.s("sex");
		String contact = r.s("iscontact");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject m : TutorOps.newestFirst(st.all("replies", "demand_id", r.l("demand_id")))) {
			boolean contacted = false;
			for (JsonObject msg : st.all("messages", "from", me)) {
				contacted |= same(msg, "to", s(m, "uniqueuserid"));
			}
			String isContact = contacted ? "1" : "0";
			if (("0".equals(sex) || "1".equals(sex)) && !same(m, "sex", sex)
					|| ("0".equals(contact) || "1".equals(contact)) && !isContact.equals(contact)) {
				continue;
			}
			JsonObject item = pick(m, "tutorid msgid uniqueuserid nickname smallhead content createtime");
			item.addProperty("iscontact", isContact);
			out.add(item);
		}
		return page(out, r);
	}
}
