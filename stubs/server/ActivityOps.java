// Stand-in for the app's backend server: activities (events), their sign-ups, purchases and
// reviews (29000-29010). Not part of the app.
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static server.StandInServer.*;

final class ActivityOps {

	static final String ITEM = "activity_type bgpicture activity_name sponsor_name activity_address signup_people_nb"
			+ " start_time end_time isdiscount signup_start_time signup_end_time jump_id";
	static final String ORDER_LIST = "out_trade_no activity_id activity_name sponsor_name trade_status"
			+ " purchase_unit_price purchase_nb total_price createtime payorderscallbackurl";

	private final Store st;

	ActivityOps(StandInServer srv) {
		st = srv.st();
		srv.open("29000", r -> page(items(st.table("activities")), r));
		srv.open("29001", r -> page(items(st.table("activities")), r));
		srv.open("29002", this::detail);
		srv.user("29003", this::signup);
		srv.user("29004", this::mine);
		srv.user("29005", r -> AgencyOps.cancelSignup(st, r.uname(), "activity", r.l("activity_id"), activity(r.l("activity_id"))));
		srv.user("29006", this::buy);
		srv.user("29007", r -> OrderOps.orderList(st, r.uname(), "activity", ORDER_LIST));
		srv.user("29008", r -> OrderOps.ticketDetail(st, r, "activity",
				ORDER_LIST + " activity_time activity_address activity_contact_number order_over_time students"));
		srv.user("29009", this::appraise);
		srv.open("29010", r -> page(Store.reviewItems(st.reviewsOf("activity:" + r.l("activity_id")), r.s("praise_degree")), r));
	}

	/** An activity proper (type "0"); the other rows of the table point at courses. */
	private JsonObject activity(Long id) {
		JsonObject a = st.find("activities", "activity_id", id);
		return a != null && same(a, "activity_type", "0") ? a : null;
	}

	private List<JsonObject> items(List<JsonObject> rows) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject a : rows) {
			JsonObject item = pick(a, ITEM);
			if (!item.has("jump_id")) {
				item.addProperty("jump_id", l(a, "activity_id"));
			}
			out.add(item);
		}
		return out;
	}

	// 29002: activity_id
	private JsonObject detail(StandInServer.Req r) {
		JsonObject a = activity(r.l("activity_id"));
		if (a == null) {
			return fail(400, "活动不存在");
		}
		JsonObject info = without(a, "activity_type jump_id");
		Store.evalCounts(info, st.reviewsOf("activity:" + s(a, "activity_id")));
		return ok("infobean", info);
	}

	// 29003: activity_id
	private JsonObject signup(StandInServer.Req r) {
		Long id = r.l("activity_id");
		JsonObject a = activity(id);
		if (a == null) {
			return fail(400, "活动不存在");
		}
		if (st.signup(r.uname(), "activity", id) != null) {
			return fail(800, "您已经报过名了");
		}
		int refused = OrderOps.refusal(st, r.uname(), "activity", a, id, 1, false);
		if (refused != 0) {
			return fail(refused, "报名失败");
		}
		JsonObject g = new JsonObject();
		g.addProperty("kind", "activity");
		g.addProperty("id", id);
		g.addProperty("username", r.uname());
		g.addProperty("createtime", System.currentTimeMillis());
		st.signups().add(g);
		a.addProperty("signup_people_nb", lv(a, "signup_people_nb") + 1);
		return ok();
	}

	// 29004: offset, count
	private JsonObject mine(StandInServer.Req r) {
		List<JsonObject> rows = new ArrayList<>();
		for (String id : AccountOps.signedUp(st, r.uname(), "activity")) {
			JsonObject a = activity(Long.valueOf(id));
			if (a != null) {
				rows.add(a);
			}
		}
		return page(items(rows), r);
	}

	// 29006: info{activity_id, purchase_nb, signup_contact_name, signup_contact_number}
	private JsonObject buy(StandInServer.Req r) {
		Long id = r.l("activity_id");
		JsonObject a = activity(id);
		if (a == null) {
			return fail(400, "活动不存在");
		}
		long nb = r.l("purchase_nb") == null ? 0 : r.l("purchase_nb");
		if (nb < 1 || blank(r.s("signup_contact_name")) || blank(r.s("signup_contact_number"))) {
			return fail(400, "报名信息不完整");
		}
		int refused = OrderOps.refusal(st, r.uname(), "activity", a, id, nb, true);
		if (refused != 0) {
			return fail(refused, "报名失败");
		}
		JsonObject o = OrderOps.newTicketOrder(st, r, "activity", id, a, nb, new ArrayList<>());
		o.addProperty("activity_id", id);
		o.addProperty("activity_name", s(a, "activity_name"));
		o.addProperty("sponsor_name", s(a, "sponsor_name"));
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		o.addProperty("activity_time", f.format(new Date(lv(a, "start_time"))) + "～" + f.format(new Date(lv(a, "end_time"))));
		o.addProperty("activity_address", s(a, "activity_address"));
		o.addProperty("activity_contact_number", s(a, "activity_contact_number"));
		return OrderOps.ticketReply(o);
	}

	// 29009: info{voucher_number, praise_degree, content}
	private JsonObject appraise(StandInServer.Req r) {
		JsonObject[] ticket = OrderOps.voucher(st, r.uname(), "activity", r.s("voucher_number"));
		if (ticket == null) {
			return fail(400, "券号不存在");
		}
		if (same(ticket[1], "is_evaluation", "1") || same(ticket[0], "trade_status", "0")
				|| same(ticket[0], "trade_status", "4")) {
			return fail(800, "该券当前不能评价");
		}
		if (blank(r.s("content"))) {
			return fail(400, "评论不能为空");
		}
		JsonObject v = OrderOps.newReview(st, r, "activity:" + s(ticket[0], "item_id"), r.s("praise_degree"), r.s("content"));
		v.addProperty("voucher_number", r.s("voucher_number"));
		ticket[1].addProperty("is_evaluation", "1");
		return ok();
	}
}
