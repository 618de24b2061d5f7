// Stand-in for the app's backend server: keyword search over the stored tutors, agencies and
// courses (26000-26003) and the hot search words (26004), which count the searches made.
// Not part of the app.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.*;

final class SearchOps {

	private final Store st;
	private final TutorOps tutors;
	private final AgencyOps agencies;

	SearchOps(StandInServer srv, TutorOps tutors, AgencyOps agencies) {
		st = srv.st();
		this.tutors = tutors;
		this.agencies = agencies;
		srv.open("26000", this::searchTutors);
		srv.open("26001", this::searchTutorCourses);
		srv.open("26002", this::searchAgencies);
		srv.open("26003", this::searchAgencyCourses);
		srv.open("26004", this::hotWords);
	}

	/** The keyword is in one of the text fields, or names a subject of the codes field. */
	private boolean hits(JsonObject o, String keyword, String textFields, String codesField) {
		String k = keyword.trim().toLowerCase();
		for (String f : textFields.split(" ")) {
			String v = s(o, f);
			if (v != null && v.toLowerCase().contains(k)) {
				return true;
			}
		}
		if (codesField != null) {
			for (String code : String.valueOf(s(o, codesField)).split(",")) {
				String name = st.subjectName(code.trim());
				if (name != null && !name.isEmpty() && (k.contains(name) || name.contains(k))) {
					return true;
				}
			}
		}
		return false;
	}

	/** Counts the searched word for the hot words list; gives the keyword, or null when blank. */
	private String keyword(StandInServer.Req r) {
		String k = r.s("keyword");
		if (blank(k)) {
			return null;
		}
		k = k.trim();
		JsonObject w = st.find("hot_words", "keyword", k);
		if (w == null) {
			w = new JsonObject();
			w.addProperty("keyword", k);
			st.table("hot_words").add(w);
		}
		w.addProperty("search_nb", lv(w, "search_nb") + 1);
		return k;
	}

	// 26000: keyword, offset, count
	private JsonObject searchTutors(StandInServer.Req r) {
		String k = keyword(r);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject t : st.table("tutors")) {
			boolean hit = k != null && hits(t, k, "nickname universityname brief", null);
			for (JsonObject c : list(t, "courselist")) {
				hit |= k != null && hits(c, k, "", "teachingsubject");
			}
			if (hit) {
				out.add(pick(t, "tutorid nickname smallhead universityname soldclasshour praiserate current_identity"));
			}
		}
		return page(out, r);
	}

	// 26001: keyword, price, addresscode, sex, soldclasshour, offset, count
	private JsonObject searchTutorCourses(StandInServer.Req r) {
		String k = keyword(r);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject i : tutors.courseItems()) {
			if (k != null && hits(i, k, "nickname universityname", "teachingsubject")) {
				out.add(i);
			}
		}
		return page(tutors.filter(out, r), r);
	}

	// 26002: keyword, offset, count
	private JsonObject searchAgencies(StandInServer.Req r) {
		String k = keyword(r);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject a : st.table("agencies")) {
			if (k != null && hits(a, k, "eduorg_name eduorg_address", null)) {
				out.add(a);
			}
		}
		return page(agencies.agencyItems(out), r);
	}

	// 26003: keyword, price, distance, praise, longitude, latitude, addresscode, offset, count
	private JsonObject searchAgencyCourses(StandInServer.Req r) {
		String k = keyword(r);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject c : st.table("agency_courses")) {
			JsonObject a = agencies.agency(l(c, "eduorg_id"));
			if (k != null && (hits(c, k, "course_name course_introduction", "teachingsubject")
					|| a != null && hits(a, k, "eduorg_name", null))) {
				out.add(c);
			}
		}
		return page(agencies.courseItems(agencies.filter(out, r)), r);
	}

	// 26004: the most searched words
	private JsonObject hotWords(StandInServer.Req r) {
		List<JsonObject> words = new ArrayList<>(st.table("hot_words"));
		words.sort((a, b) -> Long.compare(lv(b, "search_nb"), lv(a, "search_nb")));
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject w : words.subList(0, Math.min(10, words.size()))) {
			out.add(pick(w, "keyword search_nb"));
		}
		return okList(out);
	}
}
