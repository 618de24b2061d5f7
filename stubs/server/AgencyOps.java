// Stand-in for the app's backend server: agencies and their courses (28001-28017). Not part
// of the app.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.*;

final class AgencyOps {

	static final String ORDER_LIST = "out_trade_no eduorg_course_id eduorg_id eduorg_name course_name trade_status"
			+ " purchase_unit_price purchase_nb total_price createtime payorderscallbackurl";

	private final Store st;

	AgencyOps(StandInServer srv) {
		st = srv.st();
		srv.open("28001", r -> page(courseItems(filter(st.table("agency_courses"), r)), r));
		srv.open("28002", this::courseDetail);
		srv.open("28003", r -> page(Store.reviewItems(st.reviewsOf("agencycourse:" + r.l("course_id")), r.s("praise_degree")), r));
		srv.user("28004", this::evaluate);
		srv.user("28005", this::enroll);
		srv.open("28006", this::agencyDetail);
		srv.user("28007", r -> page(courseItems(st.followed(r.uname(), "3", "agency_courses", "course_id")), r));
		srv.user("28008", this::enrolled);
		srv.user("28009", r -> cancelSignup(st, r.uname(), "agency", r.l("course_id"), course(r.l("course_id"))));
		srv.user("28010", r -> page(agencyItems(st.followed(r.uname(), "2", "agencies", "eduorg_id")), r));
		srv.open("28011", r -> page(list(course(r.l("course_id")), "style"), r));
		srv.open("28012", r -> page(list(agency(r.l("eduorg_id")), "teachers"), r));
		srv.open("28013", r -> page(list(agency(r.l("eduorg_id")), "style"), r));
		srv.open("28014", r -> page(Store.reviewItems(agencyReviews(r.l("eduorg_id")), r.s("praise_degree")), r));
		srv.user("28015", this::buy);
		srv.user("28016", r -> OrderOps.orderList(st, r.uname(), "agency", ORDER_LIST));
		srv.user("28017", r -> OrderOps.ticketDetail(st, r, "agency", ORDER_LIST + " teaching_time teaching_method"
				+ " teaching_address eduorg_contact_number order_over_time students"));
	}

	JsonObject course(Long id) {
		return st.find("agency_courses", "course_id", id);
	}

	JsonObject agency(Long id) {
		return st.find("agencies", "eduorg_id", id);
	}

	/** Agency-course rows as the lists carry them. */
	List<JsonObject> courseItems(List<JsonObject> courses) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject c : courses) {
			JsonObject item = pick(c, "course_id smallhead course_name teachingsubject teachingaddress"
					+ " original_course_price bymyteacher_course_price praiserate isrecommend");
			merge(item, agency(l(c, "eduorg_id")), "eduorg_name eduorg_type eduorg_type_img");
			out.add(item);
		}
		return out;
	}

	List<JsonObject> agencyItems(List<JsonObject> agencies) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject a : agencies) {
			out.add(pick(a, "eduorg_id eduorg_unique_id smallhead eduorg_name eduorg_type eduorg_type_img eduorg_address"));
		}
		return out;
	}

	/**
	 * Narrows courses by subject, price, addresscode, praise (rated at least that many percent) and
	 * distance (within that many kilometres of longitude/latitude); distance or else praise sorts.
	 */
	List<JsonObject> filter(List<JsonObject> items, StandInServer.Req r) {
		Double lon = d(r.body, "longitude");
		Double lat = d(r.body, "latitude");
		Long least = r.l("praise");
		Long km = r.l("distance");
		boolean near = km != null && lon != null && lat != null;
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject i : items) {
			if (TutorOps.subjectMatches(st, s(i, "teachingsubject"), r.s("subject"))
					&& TutorOps.priceMatches(l(i, "bymyteacher_course_price"), r.s("price"))
					&& TutorOps.areaMatches(s(i, "addresscode"), r.s("addresscode"))
					&& (least == null || rate(i) >= least)
					&& (!near || dist(i, lon, lat) <= km)) {
				out.add(i);
			}
		}
		if (near) {
			out.sort((a, b) -> Double.compare(dist(a, lon, lat), dist(b, lon, lat)));
		} else if (!blank(r.s("praise"))) {
			out.sort((a, b) -> Double.compare(rate(b), rate(a)));
		}
		return out;
	}

	/** Kilometres from the point (flat-earth reckoning, close enough within a city). */
	private static double dist(JsonObject o, double lon, double lat) {
		Double x = d(o, "longitude");
		Double y = d(o, "latitude");
		return x == null || y == null ? Double.MAX_VALUE
				: 111.2 * Math.hypot((x - lon) * Math.cos(Math.toRadians(lat)), y - lat);
	}

	private static double rate(JsonObject o) {
		String v = s(o, "praiserate");
		try {
			return v == null ? 0 : Double.parseDouble(v.replace("%", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Reviews of the agency and of its courses, newest first. */
	private List<JsonObject> agencyReviews(Long eduorgId) {
		List<JsonObject> out = new ArrayList<>(st.reviewsOf("agency:" + eduorgId));
		for (JsonObject c : st.all("agency_courses", "eduorg_id", eduorgId)) {
			out.addAll(st.reviewsOf("agencycourse:" + s(c, "course_id")));
		}
		return TutorOps.newestFirst(out);
	}

	// 28002: course_id
	private JsonObject courseDetail(StandInServer.Req r) {
		JsonObject c = course(r.l("course_id"));
		if (c == null) {
			return fail(400, "课程不存在");
		}
		JsonObject info = without(c, "style addresscode longitude latitude isrecommend praiserate");
		merge(info, agency(l(c, "eduorg_id")), "eduorg_name eduorg_type eduorg_unique_id");
		Store.evalCounts(info, st.reviewsOf("agencycourse:" + s(c, "course_id")));
		return ok("infobean", info);
	}

	// 28006: eduorg_id
	private JsonObject agencyDetail(StandInServer.Req r) {
		JsonObject a = agency(r.l("eduorg_id"));
		if (a == null) {
			return fail(400, "机构不存在");
		}
		JsonObject info = without(a, "teachers style contact_number");
		long people = 0;
		for (JsonObject c : st.all("agency_courses", "eduorg_id", l(a, "eduorg_id"))) {
			people += lv(c, "signup_people_nb");
		}
		info.addProperty("signup_people_nb", people);
		Store.evalCounts(info, agencyReviews(l(a, "eduorg_id")));
		return ok("infobean", info);
	}

	// 28004: info{voucher_number, course_id, praise_degree, content}
	private JsonObject evaluate(StandInServer.Req r) {
		Long courseId = r.l("course_id");
		String number = r.s("voucher_number");
		JsonObject[] ticket = blank(number) ? null : OrderOps.voucher(st, r.uname(), "agency", number);
		if (ticket != null && courseId == null) {
			courseId = l(ticket[0], "item_id");
		}
		if (course(courseId) == null) {
			return fail(400, "课程不存在");
		}
		if (!blank(number) && ticket == null) {
			return fail(400, "券号不存在");
		}
		if (ticket != null && (same(ticket[1], "is_evaluation", "1") || same(ticket[0], "trade_status", "0")
				|| same(ticket[0], "trade_status", "4"))) {
			return fail(800, "该券当前不能评价");
		}
		if (blank(r.s("content"))) {
			return fail(400, "评论不能为空");
		}
		JsonObject v = OrderOps.newReview(st, r, "agencycourse:" + courseId, r.s("praise_degree"), r.s("content"));
		if (ticket != null) {
			v.addProperty("voucher_number", number);
			ticket[1].addProperty("is_evaluation", "1");
		}
		return ok();
	}

	// 28005: eduorg_course_id, purchase_nb, signup_contact_name, signup_contact_number, infobeans[]
	private JsonObject enroll(StandInServer.Req r) {
		Long id = l(r.body, "eduorg_course_id");
		JsonObject c = course(id);
		if (c == null) {
			return fail(400, "课程不存在");
		}
		if (st.signup(r.uname(), "agency", id) != null) {
			return fail(800, "您已经报过名了");
		}
		long nb = Math.max(1, lv(r.body, "purchase_nb"));
		int refused = OrderOps.refusal(st, r.uname(), "agency", c, id, nb, false);
		if (refused != 0) {
			return fail(refused, "报名失败");
		}
		JsonObject g = pick(r.body, "purchase_nb signup_contact_name signup_contact_number infobeans");
		g.addProperty("kind", "agency");
		g.addProperty("id", id);
		g.addProperty("username", r.uname());
		g.addProperty("createtime", System.currentTimeMillis());
		st.signups().add(g);
		c.addProperty("signup_people_nb", lv(c, "signup_people_nb") + nb);
		return ok();
	}

	// 28008: offset, count
	private JsonObject enrolled(StandInServer.Req r) {
		List<JsonObject> courses = new ArrayList<>();
		for (String id : AccountOps.signedUp(st, r.uname(), "agency")) {
			JsonObject c = course(Long.valueOf(id));
			if (c != null) {
				courses.add(c);
			}
		}
		return page(courseItems(courses), r);
	}

	/**
	 * 28009 / 29005: cancels the user's sign-up to the agency course or activity (item). A sign-up
	 * made by buying (28015/29006) is cancelled by closing the user's live orders of the item, as
	 * an order cancel does.
	 */
	static JsonObject cancelSignup(Store st, String me, String kind, Long id, JsonObject item) {
		JsonObject g = st.signup(me, kind, id);
		if (g != null) {
			st.signups().remove(g);
			if (item != null) {
				item.addProperty("signup_people_nb", Math.max(0, lv(item, "signup_people_nb") - Math.max(1, lv(g, "purchase_nb"))));
			}
			return ok();
		}
		boolean any = false;
		for (JsonObject o : OrderOps.myOrders(st, me, kind)) {
			if (same(o, "item_id", id) && !same(o, "trade_status", "4")) {
				OrderOps.close(st, o);
				any = true;
			}
		}
		return any ? ok() : fail(800, "您已取消报名");
	}

	// 28015: info{eduorg_course_id, purchase_nb, signup_contact_name, signup_contact_number, students[]}
	private JsonObject buy(StandInServer.Req r) {
		Long id = r.l("eduorg_course_id");
		JsonObject c = course(id);
		if (c == null) {
			return fail(400, "课程不存在");
		}
		long nb = r.l("purchase_nb") == null ? 0 : r.l("purchase_nb");
		if (nb < 1 || blank(r.s("signup_contact_name")) || blank(r.s("signup_contact_number"))) {
			return fail(400, "报名信息不完整");
		}
		int refused = OrderOps.refusal(st, r.uname(), "agency", c, id, nb, true);
		if (refused != 0) {
			return fail(refused, "报名失败");
		}
		JsonObject o = OrderOps.newTicketOrder(st, r, "agency", id, c, nb, list(r.info(), "students"));
		JsonObject a = agency(l(c, "eduorg_id"));
		o.addProperty("eduorg_course_id", id);
		o.addProperty("eduorg_id", l(c, "eduorg_id"));
		o.addProperty("eduorg_name", s(a, "eduorg_name"));
		o.addProperty("course_name", s(c, "course_name"));
		o.addProperty("teaching_time", s(c, "classes_begin_time"));
		o.addProperty("teaching_method", s(c, "teachingmethod"));
		o.addProperty("teaching_address", s(c, "teachingaddress"));
		o.addProperty("eduorg_contact_number", s(c, "contact_number"));
		return OrderOps.ticketReply(o);
	}
}
