/*
 * Starts screens that the app itself no longer opens, passing them the extras they read, and waits
 * for the server's records to appear on them. waitForText polls until a text shows under a view,
 * first laying out any list so its rows exist as views; texts collects the strings that
 * waitForText and the asserts look for. Where a screen needs data the app cannot post, the test
 * writes the rows straight into the server's store before starting it.
 */
package com.lorvador.bemyteacher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hzganggangparents.R;
import com.lorvador.bemyteacher.AppTestCase;
import com.lorvador.bemyteacher.activity.agency.ActivityActivityDetail;
import com.lorvador.bemyteacher.activity.agency.ActivityActivityDetail2;
import com.lorvador.bemyteacher.activity.agency.ActivityAgencyDetail;
import com.lorvador.bemyteacher.activity.mycenter.PActivityTeachDailyList;
import com.lorvador.bemyteacher.bean.infobean.PActivityListInfoBean;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The older screens that nothing in the app opens any more, started with the extras they read. */
public class OlderScreensTest extends AppTestCase {

	@Test
	public void olderTutorProfiles_showTheTutorAndTheirMessages() {
		// Both profile variants are given tutor 1 and publish 101; the second must also show a
		// message for that tutor.
		Activity one = start(ActivityTProductDetail.class,
				new Intent(app, ActivityTProductDetail.class).putExtra("tutorid", 1L).putExtra("publishid", 101L));
		waitForText(one, R.id.product_detail_name, "王老师");

		Activity two = start(ActivityTProductDetail2.class,
				new Intent(app, ActivityTProductDetail2.class).putExtra("tutorid", 1L).putExtra("publishid", 101L));
		waitForText(two, R.id.product_detail_name, "王老师");
		waitForText(two, R.id.product_detail_review, "王老师周末有空吗？");
	}

	@Test
	public void olderAgencyAndActivityDetails_showTheServersRecordsAndSignUp() {
		Activity agency = start(ActivityAgencyDetail.class,
				new Intent(app, ActivityAgencyDetail.class).putExtra("eduorgid", "201"));
		waitForText(agency, R.id.listview, "启明教育");

		// activityId is put as an int, while the tutor screens above get their IDs as longs; each
		// must match the type the screen reads.
		Activity activity = start(ActivityActivityDetail.class,
				new Intent(app, ActivityActivityDetail.class).putExtra("activityId", 401));
		waitForText(activity, R.id.agency_activity_detail_top_adtext, "亲子科学实验日");

		logIn();
		// This detail screen takes a serialized bean instead of IDs, so only the jump ID and name
		// are set.
		PActivityListInfoBean bean = new PActivityListInfoBean();
		bean.setJump_id(401L);
		bean.setActivity_name("亲子科学实验日");
		Activity detail2 = start(ActivityActivityDetail2.class,
				new Intent(app, ActivityActivityDetail2.class).putExtra("bean", bean));
		click(detail2, R.id.detail_signup);
		confirmDialog();
		waitForText(detail2, R.id.detail_signup, "取消报名");
		// The sign-up is confirmed in a dialog; the button then offers cancelling, and the store's
		// first sign-up carries the activity's ID.
		assertEquals(401L, server.store().signups().get(0).get("id").getAsLong());
	}

	@Test
	public void teachingDiaries_listTheOrdersDiaryAndTracks() {
		logIn();
		// A booked tutor course with the tutor's diary entry and one lesson track (the tutor's side
		// has no operation in the stand-in server, so the test writes them as that side would).
		JsonObject order = new JsonObject();
		// The order, its diary and its track are linked only by out_trade_no T100, which both
		// screens below receive through different extra keys.
		order.addProperty("kind", "tutor");
		order.addProperty("username", PHONE);
		order.addProperty("out_trade_no", "T100");
		order.addProperty("tutor_nickname", "王老师");
		order.addProperty("total_classhour", 10);
		JsonObject track = new JsonObject();
		track.addProperty("curriculumevaluations", "讲了分数加减");
		JsonArray tracks = new JsonArray();
		tracks.add(track);
		order.add("tracks", tracks);
		server.store().orders().add(order);
		JsonObject diary = new JsonObject();
		diary.addProperty("out_trade_no", "T100");
		diary.addProperty("nickname", "王老师");
		diary.addProperty("content", "今天学了分数，孩子掌握得不错。");
		diary.addProperty("journal_type", 0);
		server.store().table("diaries").add(diary);

		Activity manager = start(ActivityTeachManager.class,
				new Intent(app, ActivityTeachManager.class).putExtra("trade_no", "T100"));
		waitForText(manager, R.id.pullto_listview, "今天学了分数，孩子掌握得不错。");
		clickRow(manager, "今天学了分数，孩子掌握得不错。");
		Activity report = startNext(manager);
		// Tapping the diary row must open the report detail, which shows the same diary text.
		assertEquals(ActivityTeachReportDetail.class, report.getClass());
		assertTrue(texts(report.getWindow().getDecorView()).contains("今天学了分数，孩子掌握得不错。"));

		Activity daily = start(PActivityTeachDailyList.class,
				new Intent(app, PActivityTeachDailyList.class).putExtra("ordersnumber", "T100"));
		waitForText(daily, R.id.pullto_listview, "讲了分数加减");
		assertTrue(texts(daily.findViewById(R.id.pullto_listview)).contains("王老师"));
	}

	/** Clicks the list row that shows the text, as a user's tap does. */
	private static void clickRow(Activity a, String text) {
		// Only the rows that are present as child views are searched. Child indexes count from the
		// first visible row, so the adapter position is that offset plus the index: first visible
		// 3 and child 2 give position 5. When no row matches, an AssertionError fails the test.
		ListView list = (ListView) ((PullToRefreshListView) a
				.findViewById(R.id.pullto_listview)).getRefreshableView();
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text)) {
				int position = list.getFirstVisiblePosition() + i;
				list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
				idle();
				return;
			}
		}
		throw new AssertionError("no row " + text);
	}

	/** Waits until a text view under the given view shows the text. */
	private static void waitForText(final Activity a, final int id, final String text) {
		// A ListView, or the list inside a PullToRefreshListView, is measured and laid out at 480
		// by 4000 on every poll. This makes its adapter's rows into child views whose text texts()
		// can read; the tall height lets many rows exist at once.
		waitFor(text, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				View v = a.findViewById(id);
				if (v instanceof PullToRefreshListView) {
					v = ((PullToRefreshListView) v).getRefreshableView();
				}
				if (v instanceof ListView) {
					v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
							View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
					v.layout(0, 0, 480, 4000);
				}
				return texts(v).contains(text);
			}
		});
	}

	/**
	 * Walks the tree depth first and collects the text of every TextView, including subclasses
	 * such as buttons; any view that is neither a TextView nor a ViewGroup adds nothing.
	 */
	private static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		if (v instanceof TextView) {
			out.add(((TextView) v).getText().toString());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return out;
	}
}
