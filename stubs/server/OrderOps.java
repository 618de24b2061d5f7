// Stand-in for the app's backend server: tutor-course orders (25000-25011), the teaching diary
// paths, the payment notify URL, and the order records shared with agency-course and activity
// purchases. The server records orders and their state; only the payment notify (sent by the
// billing side) marks one paid. Not part of the app.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.*;

final class OrderOps {

	static final String TUTOR_LIST = "tutorid out_trade_no tutor_unique_id tutor_smallhead tutor_nickname unit_price subject"
			+ " total_classhour total_price trade_status is_person_evaluation createtime payorderscallbackurl";
	static final String TUTOR_DETAIL = TUTOR_LIST + " teachingtime teachingaddress teachingmethod course_end_time tutor_identity";

	private final Store st;
	private final TutorOps tutors;

	OrderOps(StandInServer srv, TutorOps tutors) {
		st = srv.st();
		this.tutors = tutors;
		srv.user("25000", this::book);
		srv.user("25001", r -> orderList(st, r.uname(), "tutor", TUTOR_LIST));
		srv.user("25002", this::detail);
		srv.user("25003", this::diary);
		srv.user("25004", this::appraise);
		srv.user("25006", this::evaluations);
		srv.user("25007", this::tutorPhone);
		srv.user("25008", this::finish);
		srv.user("25009", this::replyDiary);
		srv.user("25010", this::cancel);
		srv.user("25011", this::delete);
		srv.path("personteachingtracks", true, this::tracks);
		srv.path("personqueryteachingdiarydetail", true, this::diaryDetail);
		srv.path("notify", false, this::payNotify);
	}

	// ---- shared by the order areas ----

	/** The user's order (of the kind, if given) that is not deleted, or null. */
	static JsonObject myOrder(Store st, StandInServer.Req r, String kind, String tradeNo) {
		JsonObject o = st.order(tradeNo);
		if (o == null || o.has("deleted") || !same(o, "username", r.uname()) || kind != null && !same(o, "kind", kind)) {
			return null;
		}
		return o;
	}

	static List<JsonObject> myOrders(Store st, String me, String kind) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : st.all("orders", "username", me)) {
			if (same(o, "kind", kind) && !o.has("deleted")) {
				out.add(o);
			}
		}
		return TutorOps.newestFirst(out);
	}

	/** The user's orders of the kind, each with the named fields, as the order lists carry them. */
	static JsonObject orderList(Store st, String me, String kind, String fields) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : myOrders(st, me, kind)) {
			out.add(pick(o, fields));
		}
		return okList(out);
	}

	/** The user's ticket order (out_trade_no) with the named fields and its reviews. */
	static JsonObject ticketDetail(Store st, StandInServer.Req r, String kind, String fields) {
		JsonObject o = myOrder(st, r, kind, r.s("out_trade_no"));
		if (o == null) {
			return fail(400, "订单不存在");
		}
		JsonObject info = pick(o, fields);
		info.add("evaluations", arr(orderReviews(st, o)));
		return ok("infobean", info);
	}

	/**
	 * Why a sign-up or purchase of nb places is refused, or 0: 40001 not open yet, 40002 closed,
	 * 40007 an unpaid order exists, 40003 over the per-person limit, 40004 full.
	 */
	static int refusal(Store st, String me, String kind, JsonObject item, long itemId, long nb, boolean checkOrders) {
		long now = System.currentTimeMillis();
		Long start = l(item, "signup_start_time");
		Long end = l(item, "signup_end_time");
		if (start != null && now < start) {
			return 40001;
		}
		if (end != null && now > end) {
			return 40002;
		}
		long mine = 0;
		if (checkOrders) {
			for (JsonObject o : myOrders(st, me, kind)) {
				if (same(o, "item_id", itemId) && same(o, "trade_status", "0")) {
					return 40007;
				}
				if (same(o, "item_id", itemId) && !same(o, "trade_status", "4")) {
					mine += lv(o, "purchase_nb");
				}
			}
		}
		long single = lv(item, "single_people_limit");
		if (single > 0 && mine + nb > single) {
			return 40003;
		}
		long limit = lv(item, "signup_people_limit");
		if (limit > 0 && lv(item, "signup_people_nb") + nb > limit) {
			return 40004;
		}
		return 0;
	}

	/** A ticket order (agency course or activity): unpaid, or at once usable when it costs nothing. */
	static JsonObject newTicketOrder(Store st, StandInServer.Req r, String kind, long itemId, JsonObject item,
			long nb, List<JsonObject> students) {
		long now = System.currentTimeMillis();
		long unit = lv(item, "bymyteacher_course_price");
		JsonObject o = new JsonObject();
		o.addProperty("kind", kind);
		o.addProperty("username", r.uname());
		o.addProperty("out_trade_no", st.newTradeNo());
		o.addProperty("item_id", itemId);
		o.addProperty("purchase_unit_price", unit);
		o.addProperty("purchase_nb", nb);
		o.addProperty("total_price", (double) (unit * nb));
		o.addProperty("trade_status", unit * nb > 0 ? "0" : "1");
		o.addProperty("createtime", now);
		o.addProperty("order_over_time", now + Store.DAY);
		o.addProperty("payorderscallbackurl", st.base + "/alipay/notify");
		o.addProperty("signup_contact_name", r.s("signup_contact_name"));
		o.addProperty("signup_contact_number", r.s("signup_contact_number"));
		JsonArray tickets = new JsonArray();
		for (int i = 0; i < nb; i++) {
			JsonObject t = i < students.size() ? pick(students.get(i), "name grade") : new JsonObject();
			if (!t.has("name")) {
				t.addProperty("name", r.s("signup_contact_name"));
			}
			t.addProperty("voucher_number", "V" + st.newId());
			t.addProperty("isuse_voucher", "0");
			t.addProperty("is_evaluation", "0");
			tickets.add(t);
		}
		o.add("students", tickets);
		item.addProperty("signup_people_nb", lv(item, "signup_people_nb") + nb);
		st.orders().add(o);
		return o;
	}

	static JsonObject ticketReply(JsonObject order) {
		JsonObject o = ok();
		o.addProperty("out_trade_no", s(order, "out_trade_no"));
		o.addProperty("payorderscallbackurl", s(order, "payorderscallbackurl"));
		return o;
	}

	/** The order's reviews (by its vouchers or its trade number), newest first. */
	static List<JsonObject> orderReviews(Store st, JsonObject order) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject v : st.reviews()) {
			boolean mine = same(v, "out_trade_no", s(order, "out_trade_no"));
			for (JsonObject t : list(order, "students")) {
				mine |= same(v, "voucher_number", s(t, "voucher_number"));
			}
			if (mine) {
				out.add(v);
			}
		}
		return Store.reviewItems(TutorOps.newestFirst(out), null);
	}

	/** Finds the user's voucher among orders of the kind; returns {order, voucher} or null. */
	static JsonObject[] voucher(Store st, String me, String kind, String number) {
		for (JsonObject o : myOrders(st, me, kind)) {
			for (JsonObject t : list(o, "students")) {
				if (same(t, "voucher_number", number)) {
					return new JsonObject[] { o, t };
				}
			}
		}
		return null;
	}

	static JsonObject newReview(Store st, StandInServer.Req r, String target, String degree, String content) {
		JsonObject v = new JsonObject();
		v.addProperty("target", target);
		v.addProperty("username", r.uname());
		v.addProperty("nickname", TutorOps.shownName(r.user));
		v.addProperty("smallhead", s(r.user, "smallhead"));
		v.addProperty("praise_degree", degree);
		v.addProperty("content", content);
		v.addProperty("createtime", System.currentTimeMillis());
		st.reviews().add(v);
		return v;
	}

	// ---- tutor-course orders ----

	// 25000: infobean{tutor_course_id, tutor_unique_id, subject, total_classhour, unit_price,
	// total_price, teachingmethod, teachingaddress, teachingtime} -> out_trade_no
	private JsonObject book(StandInServer.Req r) {
		Long courseId = r.l("tutor_course_id");
		JsonObject tutor = tutors.tutorOfCourse(courseId);
		if (tutor == null) {
			return fail(400, "课程不存在");
		}
		JsonObject course = TutorOps.course(tutor, courseId);
		Long hours = r.l("total_classhour");
		if (hours == null || hours <= 0) {
			return fail(400, "请正确填写课时总数");
		}
		if (blank(r.s("teachingaddress"))) {
			return fail(400, "上课地点不能为空");
		}
		if (blank(r.s("teachingtime"))) {
			return fail(400, "上课时间不能为空");
		}
		long unit = lv(course, "price");
		JsonObject o = new JsonObject();
		o.addProperty("kind", "tutor");
		o.addProperty("username", r.uname());
		o.addProperty("out_trade_no", st.newTradeNo());
		o.addProperty("item_id", courseId);
		o.addProperty("tutorid", l(tutor, "tutorid"));
		o.addProperty("tutor_unique_id", s(tutor, "uniqueuserid"));
		o.addProperty("tutor_nickname", s(tutor, "nickname"));
		o.addProperty("tutor_smallhead", s(tutor, "smallhead"));
		o.addProperty("tutor_identity", s(tutor, "current_identity"));
		o.addProperty("subject", blank(r.s("subject")) ? s(course, "teachingsubject") : r.s("subject"));
		o.addProperty("unit_price", unit);
		o.addProperty("total_classhour", hours);
		o.addProperty("total_price", (double) (unit * hours));
		merge(o, r.info(), "teachingmethod teachingaddress teachingtime");
		o.addProperty("trade_status", "0");
		o.addProperty("is_person_evaluation", "0");
		o.addProperty("createtime", System.currentTimeMillis());
		o.addProperty("payorderscallbackurl", st.base + "/alipay/notify");
		o.add("tracks", new JsonArray());
		st.orders().add(o);
		st.addMessage("system", s(r.user, "uniqueuserid"), "您已预订" + s(tutor, "nickname") + "的课程，订单号"
				+ s(o, "out_trade_no") + "，请在24小时内付款。", "0");
		JsonObject reply = ok();
		reply.addProperty("out_trade_no", s(o, "out_trade_no"));
		return reply;
	}

	// 25002: out_trade_no
	private JsonObject detail(StandInServer.Req r) {
		JsonObject o = myOrder(st, r, "tutor", r.s("out_trade_no"));
		return o == null ? fail(400, "订单不存在") : ok("infobean", pick(o, TUTOR_DETAIL));
	}

	// 25003: out_trade_no, offset, count
	private JsonObject diary(StandInServer.Req r) {
		if (myOrder(st, r, "tutor", r.s("out_trade_no")) == null) {
			return fail(400, "订单不存在");
		}
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject d : TutorOps.newestFirst(st.all("diaries", "out_trade_no", r.s("out_trade_no")))) {
			out.add(pick(d, "nickname content createtime journal_type"));
		}
		return page(out, r);
	}

	// 25004: infobean{out_trade_no, praise_degree, content}; the course must have ended (3)
	private JsonObject appraise(StandInServer.Req r) {
		JsonObject o = myOrder(st, r, "tutor", r.s("out_trade_no"));
		if (o == null) {
			return fail(400, "订单不存在");
		}
		if (!same(o, "trade_status", "3")) {
			return fail(800, "该订单当前不能评价");
		}
		if (blank(r.s("content"))) {
			return fail(400, "请您填写对课程的意见或建议");
		}
		JsonObject v = newReview(st, r, "tutorcourse:" + s(o, "item_id"), r.s("praise_degree"), r.s("content"));
		v.addProperty("out_trade_no", s(o, "out_trade_no"));
		o.addProperty("is_person_evaluation", "1");
		o.addProperty("trade_status", "4");
		return ok();
	}

	// 25006: out_trade_no, offset, count
	private JsonObject evaluations(StandInServer.Req r) {
		JsonObject o = myOrder(st, r, "tutor", r.s("out_trade_no"));
		return o == null ? fail(400, "订单不存在") : page(orderReviews(st, o), r);
	}

	// 25007: out_trade_no, tutor_unique_id
	private JsonObject tutorPhone(StandInServer.Req r) {
		JsonObject o = myOrder(st, r, "tutor", r.s("out_trade_no"));
		JsonObject t = o == null ? null : tutors.tutor(l(o, "tutorid"));
		if (t == null) {
			return fail(400, "订单不存在");
		}
		JsonObject reply = ok();
		reply.addProperty("telephone", s(t, "telephone"));
		return reply;
	}

	// 25008: out_trade_no; the parent confirms the course has ended (from 1 or 2 to 3)
	private JsonObject finish(StandInServer.Req r) {
		JsonObject o = myOrder(st, r, "tutor", r.s("out_trade_no"));
		if (o == null) {
			return fail(400, "订单不存在");
		}
		if (!same(o, "trade_status", "1") && !same(o, "trade_status", "2")) {
			return fail(800, "该订单当前不能结课");
		}
		o.addProperty("trade_status", "3");
		o.addProperty("course_end_time", System.currentTimeMillis());
		return ok();
	}

	// 25009: info{out_trade_no, content}
	private JsonObject replyDiary(StandInServer.Req r) {
		if (myOrder(st, r, "tutor", r.s("out_trade_no")) == null) {
			return fail(400, "订单不存在");
		}
		if (blank(r.s("content"))) {
			return fail(400, "评论不能为空");
		}
		JsonObject d = pick(r.info(), "out_trade_no content");
		d.addProperty("nickname", TutorOps.shownName(r.user));
		d.addProperty("journal_type", 1);
		d.addProperty("createtime", System.currentTimeMillis());
		st.table("diaries").add(d);
		return ok();
	}

	// 25010: out_trade_no; cancels an unpaid order of any kind
	private JsonObject cancel(StandInServer.Req r) {
		JsonObject o = myOrder(st, r, null, r.s("out_trade_no"));
		if (o == null) {
			return fail(400, "订单不存在");
		}
		if (!same(o, "trade_status", "0")) {
			return fail(800, "该订单当前不能取消");
		}
		close(st, o);
		return ok();
	}

	/** Closes the order: a tutor order as cancelled (5), a ticket order (4) giving back its places. */
	static void close(Store st, JsonObject o) {
		if (same(o, "kind", "tutor")) {
			o.addProperty("trade_status", "5");
			return;
		}
		o.addProperty("trade_status", "4");
		JsonObject item = same(o, "kind", "agency") ? st.find("agency_courses", "course_id", l(o, "item_id"))
				: st.find("activities", "activity_id", l(o, "item_id"));
		if (item != null) {
			item.addProperty("signup_people_nb", Math.max(0, lv(item, "signup_people_nb") - lv(o, "purchase_nb")));
		}
	}

	// 25011: out_trade_no; the order leaves the parent's lists (an unpaid one is closed first)
	private JsonObject delete(StandInServer.Req r) {
		JsonObject o = myOrder(st, r, null, r.s("out_trade_no"));
		if (o == null) {
			return fail(400, "订单不存在");
		}
		if (same(o, "trade_status", "0")) {
			close(st, o);
		}
		o.addProperty("deleted", true);
		return ok();
	}

	// /personteachingtracks: ordersnumber, offset, count
	private JsonObject tracks(StandInServer.Req r) {
		JsonObject o = myOrder(st, r, "tutor", r.s("ordersnumber"));
		return o == null ? fail(400, "订单不存在") : page(list(o, "tracks"), r);
	}

	// /personqueryteachingdiarydetail: ordersnumber
	private JsonObject diaryDetail(StandInServer.Req r) {
		JsonObject o = myOrder(st, r, "tutor", r.s("ordersnumber"));
		if (o == null) {
			return fail(400, "订单不存在");
		}
		JsonObject info = new JsonObject();
		info.addProperty("tutornickname", s(o, "tutor_nickname"));
		info.addProperty("smallhead", s(o, "tutor_smallhead"));
		info.addProperty("teachingsubject", s(o, "subject"));
		long done = list(o, "tracks").size();
		info.addProperty("totalclasshour", lv(o, "total_classhour"));
		info.addProperty("completeclasshour", done);
		info.addProperty("remainingclasshour", lv(o, "total_classhour") - done);
		info.addProperty("createtime", lv(o, "createtime"));
		info.addProperty("updatetime", lv(o, "createtime"));
		info.addProperty("status", s(o, "trade_status"));
		info.add("teachplantimes", new JsonArray());
		return ok("infobean", info);
	}

	// /alipay/notify: out_trade_no, trade_status TRADE_SUCCESS|TRADE_FINISHED (the billing side's call)
	private JsonObject payNotify(StandInServer.Req r) {
		JsonObject o = st.order(r.s("out_trade_no"));
		String status = r.s("trade_status");
		if (o == null) {
			return fail(400, "订单不存在");
		}
		if (("TRADE_SUCCESS".equals(status) || "TRADE_FINISHED".equals(status)) && same(o, "trade_status", "0")) {
			o.addProperty("trade_status", "1");
			o.addProperty("paytime", System.currentTimeMillis());
		}
		return ok();
	}
}
