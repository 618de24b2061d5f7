// Stand-in for the app's backend server: start-up and home operations (/config, 20000-20002,
// 22000-22004, the city and subject dictionaries 1009/1010). Not part of the app.
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static server.StandInServer.*;

final class HomeOps {

	private final StandInServer srv;
	private final Store st;

	HomeOps(StandInServer srv) {
		this.srv = srv;
		st = srv.st();
		srv.path("config", false, this::config);
		srv.open("20000", this::navigation);
		srv.open("20001", this::videos);
		srv.open("20002", this::videos);
		srv.open("22000", r -> okList(st.table("banners_bottom")));
		srv.open("22001", r -> okList(st.table("banners_top")));
		srv.open("22003", r -> okList(st.table("recommended")));
		srv.open("22004", this::findMeATeacher);
		srv.open("1009", r -> okList(st.table("cities")));
		srv.open("1010", r -> okList(st.table("subjects")));
	}

	// /config: a plain object (no envelope) naming this server for all three hosts
	private JsonObject config(StandInServer.Req r) {
		JsonObject c = st.config();
		JsonObject o = new JsonObject();
		o.addProperty("publickey", Base64.getEncoder().encodeToString(
				srv.publicKeyPem().getBytes(StandardCharsets.US_ASCII)));
		o.addProperty("keyvernum", s(c, "keyvernum"));
		o.addProperty("open_city_last_updatever", l(c, "open_city_last_updatever"));
		o.addProperty("subject_last_updatever", l(c, "subject_last_updatever"));
		// a newer version is offered only when the config names one (upgradelevel 1, or 2 to force)
		o.addProperty("upgradecontent", blank(s(c, "upgradecontent")) ? "" : s(c, "upgradecontent"));
		o.addProperty("latestversionurl", blank(s(c, "latestversionurl")) ? "" : s(c, "latestversionurl"));
		o.addProperty("latestversionmd5", "");
		o.addProperty("upgradelevel", lv(c, "upgradelevel"));
		String hostPort = srv.base().substring("http://".length());
		o.addProperty("mainservurl", hostPort + "/api");
		o.addProperty("cometservurl", hostPort + "/comet");
		o.addProperty("imageservurl", srv.base());
		return o;
	}

	// 20000: the advert pages; the same payload also as base64 "data" for the decoding handler
	private JsonObject navigation(StandInServer.Req r) {
		JsonObject o = pick(st.config().getAsJsonObject("navigation"), "show_method show_time vernb");
		o.add("infobeans", arr(st.table("navigation")));
		JsonObject reply = ok();
		for (String k : o.keySet()) {
			reply.add(k, o.get(k));
		}
		o.addProperty("code", 200);
		reply.addProperty("data", Base64.getEncoder().encodeToString(
				GSON.toJson(o).getBytes(StandardCharsets.UTF_8)));
		return reply;
	}

	// 20001 / 20002: promo videos
	private JsonObject videos(StandInServer.Req r) {
		return okList(st.table("videos"));
	}

	// 22004: info{contact_name, contact_number, description}
	private JsonObject findMeATeacher(StandInServer.Req r) {
		if (blank(r.s("contact_name")) || blank(r.s("contact_number")) || blank(r.s("description"))) {
			return fail(400, "请您完善所需信息");
		}
		JsonObject d = pick(r.info(), "contact_name contact_number description");
		d.addProperty("username", r.uname());
		d.addProperty("createtime", System.currentTimeMillis());
		st.table("teacher_requests").add(d);
		return ok();
	}
}
