// Stand-in for the app's backend server: tutor operations (24000-24009) and follows (20014,
// 20015). Not part of the app.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.*;

final class TutorOps {

	static final String ITEM_TUTOR = "tutorid nickname smallhead sex universityname praiserate teach_address_code current_identity";
	static final String ITEM_COURSE = "course_id teachingsubject price soldclasshour";

	private final Store st;

	TutorOps(StandInServer srv) {
		st = srv.st();
		srv.open("24000", r -> page(filter(courseItems(), r), r));
		srv.open("24001", this::courseDetail);
		srv.open("24002", this::courseReviews);
		srv.open("24003", this::tutorDetail);
		srv.open("24004", this::tutorMessages);
		srv.user("24005", this::leaveMessage);
		srv.open("24006", this::recommended);
		srv.user("24007", this::followedTutors);
		srv.open("24008", this::labels);
		srv.user("24009", this::addLabel);
		srv.user("20014", this::follow);
		srv.user("20015", this::unfollow);
	}

	JsonObject tutor(Long id) {
		return st.find("tutors", "tutorid", id);
	}

	JsonObject tutorOfCourse(Long courseId) {
		for (JsonObject t : st.table("tutors")) {
			if (course(t, courseId) != null) {
				return t;
			}
		}
		return null;
	}

	static JsonObject course(JsonObject tutor, Long courseId) {
		for (JsonObject c : list(tutor, "courselist")) {
			if (same(c, "course_id", courseId)) {
				return c;
			}
		}
		return null;
	}

	/** One row per tutor course, as the tutor-course lists carry it. */
	List<JsonObject> courseItems() {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject t : st.table("tutors")) {
			for (JsonObject c : list(t, "courselist")) {
				JsonObject item = pick(t, ITEM_TUTOR);
				merge(item, c, ITEM_COURSE);
				out.add(item);
			}
		}
		return out;
	}

	/** Narrows tutor-course rows by the request's subject, price, addresscode, sex and soldclasshour ("10" = 10 and above). */
	List<JsonObject> filter(List<JsonObject> items, StandInServer.Req r) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject i : items) {
			if (subjectMatches(st, s(i, "teachingsubject"), r.s("subject"))
					&& priceMatches(l(i, "price"), r.s("price"))
					&& areaMatches(s(i, "teach_address_code"), r.s("addresscode"))
					&& (!"0".equals(r.s("sex")) && !"1".equals(r.s("sex")) || same(i, "sex", r.s("sex")))
					&& (r.l("soldclasshour") == null || lv(i, "soldclasshour") >= r.l("soldclasshour"))) {
				out.add(i);
			}
		}
		return out;
	}

	/** A subject code (or a category prefix, or a subject name) against a comma list of codes. */
	static boolean subjectMatches(Store st, String codes, String want) {
		if (blank(want)) {
			return true;
		}
		want = want.trim();
		for (String code : (codes == null ? "" : codes).split(",")) {
			code = code.trim();
			if (!code.isEmpty() && (code.startsWith(want)
					|| !want.matches("\\d+") && st.subjectName(code).contains(want))) {
				return true;
			}
		}
		return false;
	}

	/** "51-100" is a range, a short number is a lower bound ("200" = 200 and above). */
	static boolean priceMatches(Long price, String want) {
		if (blank(want)) {
			return true;
		}
		want = want.trim();
		long p = price == null ? 0 : price;
		if (want.matches("\\d+-\\d+")) {
			String[] ab = want.split("-");
			return p >= Long.parseLong(ab[0]) && p <= Long.parseLong(ab[1]);
		}
		if (want.matches("\\d{1,4}")) {
			return p >= Long.parseLong(want);
		}
		return true;
	}

	/** A six-digit area code; a city ("330100") takes in its districts ("330106"). */
	static boolean areaMatches(String code, String want) {
		if (blank(want) || !want.trim().matches("\\d{6}")) {
			return true;
		}
		String prefix = want.trim().replaceAll("(00)+$", "");
		for (String c : (code == null ? "" : code).split(",")) {
			if (c.trim().startsWith(prefix)) {
				return true;
			}
		}
		return false;
	}

	static Long courseId(StandInServer.Req r) {
		for (String k : new String[] { "course_id", "courseid", "tutor_course_id", "id" }) {
			if (r.l(k) != null) {
				return r.l(k);
			}
		}
		return null;
	}

	/** The name other users see for the parent: the nickname, else the masked phone. */
	static String shownName(JsonObject user) {
		String n = s(user, "nickname");
		if (!blank(n)) {
			return n;
		}
		String p = s(user, "username");
		return p != null && p.length() > 7 ? p.substring(0, 3) + "****" + p.substring(7) : p;
	}

	// 24001 [code guessed]: course_id
	private JsonObject courseDetail(StandInServer.Req r) {
		Long id = courseId(r);
		JsonObject t = tutorOfCourse(id);
		if (t == null) {
			return fail(400, "课程不存在");
		}
		JsonObject info = pick(t, "tutorid nickname smallhead uniqueuserid teach_address_code");
		merge(info, course(t, id), "course_id teachingsubject price teachingmethod teachingtime");
		Store.evalCounts(info, st.reviewsOf("tutorcourse:" + id));
		return ok("infobean", info);
	}

	// 24002 [code guessed]: course_id, praise_degree, offset, count
	private JsonObject courseReviews(StandInServer.Req r) {
		return page(Store.reviewItems(st.reviewsOf("tutorcourse:" + courseId(r)), r.s("praise_degree")), r);
	}

	// 24003 [code guessed]: tutorid
	private JsonObject tutorDetail(StandInServer.Req r) {
		JsonObject t = tutor(r.l("tutorid"));
		if (t == null) {
			return fail(400, "老师不存在");
		}
		JsonObject info = without(t, "labels reply telephone recommend");
		for (JsonObject c : list(info, "courselist")) {
			c.addProperty("evaluation_nb", st.reviewsOf("tutorcourse:" + s(c, "course_id")).size());
		}
		return ok("infobean", info);
	}

	// 24004 [code guessed]: tutorid, offset, count
	private JsonObject tutorMessages(StandInServer.Req r) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject m : st.all("tutor_messages", "tutorid", r.l("tutorid"))) {
			out.add(pick(m, "nickname content createtime"));
		}
		return page(newestFirst(out), r);
	}

	// 24005: info{tutorid, content}
	private JsonObject leaveMessage(StandInServer.Req r) {
		if (tutor(r.l("tutorid")) == null) {
			return fail(400, "老师不存在");
		}
		if (blank(r.s("content"))) {
			return fail(400, "请填写留言信息");
		}
		JsonObject m = new JsonObject();
		m.addProperty("tutorid", r.l("tutorid"));
		m.addProperty("username", r.uname());
		m.addProperty("nickname", shownName(r.user));
		m.addProperty("content", r.s("content"));
		m.addProperty("createtime", System.currentTimeMillis());
		st.table("tutor_messages").add(m);
		return ok();
	}

	// 24006
	private JsonObject recommended(StandInServer.Req r) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject t : st.all("tutors", "recommend", true)) {
			JsonObject item = pick(t, "tutorid smallhead nickname");
			List<JsonObject> courses = list(t, "courselist");
			if (!courses.isEmpty()) {
				item.addProperty("subject", s(courses.get(0), "teachingsubject"));
				item.addProperty("price", l(courses.get(0), "price"));
			}
			out.add(item);
		}
		return okList(out);
	}

	// 24007: offset, count
	private JsonObject followedTutors(StandInServer.Req r) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject t : st.followed(r.uname(), "0", "tutors", "tutorid")) {
			JsonObject item = pick(t, "tutorid current_identity nickname smallhead universityname teach_address_code");
			item.addProperty("praisedegree", s(t, "praiserate"));
			List<JsonObject> courses = list(t, "courselist");
			if (!courses.isEmpty()) {
				merge(item, courses.get(0), "teachingsubject price");
			}
			item.addProperty("soldclasshour", l(t, "soldclasshour"));
			out.add(item);
		}
		return page(out, r);
	}

	static List<JsonObject> newestFirst(List<JsonObject> rows) {
		rows.sort((a, b) -> Long.compare(lv(b, "createtime"), lv(a, "createtime")));
		return rows;
	}

	// 24008: tutorid
	private JsonObject labels(StandInServer.Req r) {
		JsonObject t = tutor(r.l("tutorid"));
		return t == null ? fail(400, "老师不存在") : okList(list(t, "labels"));
	}

	// 24009: info{tutorid, impress_label_id}; three labels a day per tutor, then 1900
	private JsonObject addLabel(StandInServer.Req r) {
		JsonObject t = tutor(r.l("tutorid"));
		JsonObject label = null;
		for (JsonObject x : list(t, "labels")) {
			if (same(x, "impress_label_id", r.l("impress_label_id"))) {
				label = x;
			}
		}
		if (label == null) {
			return fail(400, "标签不存在");
		}
		long dayStart = System.currentTimeMillis() / Store.DAY * Store.DAY;
		int today = 0;
		for (JsonObject tap : st.all("label_taps", "username", r.uname())) {
			if (same(tap, "tutorid", r.l("tutorid")) && lv(tap, "createtime") >= dayStart) {
				today++;
			}
		}
		if (today >= 3) {
			return fail(1900, "今日贴标签的次数已经用完");
		}
		label.addProperty("impress_label_nb", lv(label, "impress_label_nb") + 1);
		JsonObject tap = pick(r.info(), "tutorid impress_label_id");
		tap.addProperty("username", r.uname());
		tap.addProperty("createtime", System.currentTimeMillis());
		st.table("label_taps").add(tap);
		return ok();
	}

	/** The followed record: "0" tutor, "2" agency, "3" agency course. */
	private JsonObject followTarget(String type, Long id) {
		if ("0".equals(type)) {
			return tutor(id);
		}
		if ("2".equals(type)) {
			return st.find("agencies", "eduorg_id", id);
		}
		if ("3".equals(type)) {
			return st.find("agency_courses", "course_id", id);
		}
		return null;
	}

	private JsonObject findFollow(String me, String type, Long id) {
		for (JsonObject f : st.all("follows", "username", me)) {
			if (same(f, "collect_type", type) && same(f, "becollect_id", id)) {
				return f;
			}
		}
		return null;
	}

	// 20014: info{becollect_id, collect_type, course_id}
	private JsonObject follow(StandInServer.Req r) {
		String type = r.s("collect_type");
		Long id = r.l("becollect_id");
		JsonObject target = followTarget(type, id);
		if (target == null) {
			return fail(400, "关注对象不存在");
		}
		if (findFollow(r.uname(), type, id) != null) {
			return fail(800, "已经关注过了");
		}
		JsonObject f = pick(r.info(), "becollect_id collect_type course_id");
		f.addProperty("username", r.uname());
		f.addProperty("createtime", System.currentTimeMillis());
		st.follows().add(f);
		target.addProperty("collect_nb", lv(target, "collect_nb") + 1);
		return ok();
	}

	// 20015: info{becollect_id, collect_type}
	private JsonObject unfollow(StandInServer.Req r) {
		String type = r.s("collect_type");
		Long id = r.l("becollect_id");
		JsonObject f = findFollow(r.uname(), type, id);
		if (f == null) {
			return fail(800, "没有关注");
		}
		st.follows().remove(f);
		JsonObject target = followTarget(type, id);
		if (target != null) {
			target.addProperty("collect_nb", Math.max(0, lv(target, "collect_nb") - 1));
		}
		return ok();
	}
}
