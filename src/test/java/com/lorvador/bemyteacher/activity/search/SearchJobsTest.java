/*
 * Robolectric tests for the search flow: the search page with its hot words, type spinner and kept
 * history, and the four result screens for tutor courses, agency courses, tutors and agencies.
 * Each test drives the screens through the helpers at the bottom and checks which activity is
 * started by popping the next started Intent from the shadow activity, comparing its class and its
 * "keys" or id extra. Searches that go to the test server are awaited with waitFor, while taps
 * that start a screen at once are checked directly. The tapRow helpers turn a row's text into a
 * data row index, scroll that row into view, and then click it the way a finger would.
 */
package com.lorvador.bemyteacher.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hzganggangparents.R;
import com.lorvador.bemyteacher.AppTestCase;
import com.lorvador.bemyteacher.activity.ActivityTCourseDetail;
import com.lorvador.bemyteacher.activity.ActivityTProductDetail3;
import com.lorvador.bemyteacher.activity.agency.ActivityAgencyDetail2;
import com.lorvador.bemyteacher.activity.agency.ActivityCourseIntroduction;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class SearchJobsTest extends AppTestCase {

	@Test
	public void searchPageFindsByTypeAndKeepsHistory() {
		// twelve searches made before: ten of them are listed
		SharedPreferences.Editor saved = app.getSharedPreferences("SearchHistory", Context.MODE_PRIVATE).edit();
		// History lives in the SearchHistory preferences as Status_size plus entries
		// Status_0..Status_n in the form "word-type". It must be written before the page starts so
		// that the page reads it when it builds the list.
		saved.putInt("Status_size", 12);
		for (int i = 0; i < 12; i++) {
			saved.putString("Status_" + i, "词" + i + "-课程");
		}
		saved.commit();
		final ActivitySearchPage page = start(ActivitySearchPage.class);
		final ViewGroup hot = (ViewGroup) page.findViewById(R.id.search_hotkey);
		// Hot words arrive from the server after the page is up, so the test polls until all five
		// are attached.
		waitFor("hot words", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return hot.getChildCount() == 5;
			}
		});
		assertEquals("数学", ((TextView) hot.getChildAt(0)).getText().toString());
		ViewGroup history = (ViewGroup) page.findViewById(R.id.search_history_list);
		assertEquals(10, history.getChildCount());
		// With nothing chosen, the type spinner reads 课程, so plain searches go to the course
		// screens.
		assertEquals("课程", text(page, R.id.myspinners_textview));

		// a hot word opens the tutor-course results for it
		hot.getChildAt(1).performClick();
		// This is checked without waiting: a hot word starts its screen from the click itself,
		// with no server round trip.
		assertOpened(page, ActivitySearchTeacherCouse.class, "英语");

		findText(page, "搜索").performClick();
		// Empty input only raises a toast and starts nothing.
		assertEquals("请输入搜索条件", ShadowToast.getTextOfLatestToast());

		search(page, "火星");
		waitForDialog("对不起，您要的课程不存在！");
		// no tutor course has the word: the agency courses that have it are shown
		search(page, "思维");
		// The agency course screen opens in place of the tutor one, carrying the same keys.
		waitForOpened(page, ActivitySearchAgencyCourse.class, "思维");
		search(page, "数学");
		waitForOpened(page, ActivitySearchTeacherCouse.class, "数学");

		chooseType(page, "老师");
		search(page, "浙江大学");
		waitForOpened(page, ActivitySearchTeacherListShow.class, "浙江大学");
		chooseType(page, "机构");
		search(page, "启明");
		waitForOpened(page, ActivitySearchAgencyListShow.class, "启明");

		// a kept search runs again when tapped
		tap(findText(page, "浙江大学-老师"));
		waitForOpened(page, ActivitySearchTeacherListShow.class, "浙江大学");

		// the new searches come first; clearing empties the list
		SharedPreferences prefs = app.getSharedPreferences("SearchHistory", Context.MODE_PRIVATE);
		// Fourteen searches were made, but the count stays at ten. Status_0 is the last typed
		// search, so rerunning a kept entry does not move it to the front.
		assertEquals(10, prefs.getInt("Status_size", 0));
		assertEquals("启明-机构", prefs.getString("Status_0", null));
		findText(page, "清空搜索记录").performClick();
		assertEquals(View.GONE, page.findViewById(R.id.search_history_blok).getVisibility());
		// The default of -1 makes a missing key fail here, so the size must really have been
		// written as 0.
		assertEquals(0, prefs.getInt("Status_size", -1));
	}

	@Test
	public void tutorCourseResultsFilterAndSwitchToAgencyCourses() {
		// The screen is started with the same Intent shape the search page builds: the class plus
		// a "keys" extra.
		final ActivitySearchTeacherCouse results = start(ActivitySearchTeacherCouse.class, keys(ActivitySearchTeacherCouse.class, "数学"));
		waitForRows(results, R.id.pulltorefresh, 4);
		assertEquals("数学", text(results, R.id.tutor_title));

		// price 51-100: the 80, 90 and 100 yuan courses
		click(results, R.id.top_condition_layout1);
		tapRow((ListView) results.findViewById(R.id.single_listView), "51-100元");
		waitForRows(results, R.id.pulltorefresh, 3);
		tapRow(list(results, R.id.pulltorefresh), 0);
		// Tapping a row starts the course detail with the row's course id as a long extra.
		Intent detail = shadowOf(results).getNextStartedActivity();
		assertEquals(ActivityTCourseDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals(101L, detail.getLongExtra("courseid", 0));

		// Switching the spinner to agency courses reopens the search for the same keys on the
		// other screen.
		click(results, R.id.myspinners);
		choosePopupItem("机构课程");
		assertOpened(results, ActivitySearchAgencyCourse.class, "数学");
	}

	@Test
	public void agencyCourseResultsSwitchToTutorCourses() {
		ActivitySearchAgencyCourse results = start(ActivitySearchAgencyCourse.class, keys(ActivitySearchAgencyCourse.class, "数学"));
		waitForRows(results, R.id.pulltorefresh, 4);
		tapRow(list(results, R.id.pulltorefresh), 0);
		Intent detail = shadowOf(results).getNextStartedActivity();
		// Agency course rows open the course introduction and not the tutor course detail.
		assertEquals(ActivityCourseIntroduction.class.getName(), detail.getComponent().getClassName());
		assertEquals(301L, detail.getLongExtra("courseid", 0));

		click(results, R.id.myspinners);
		choosePopupItem("老师课程");
		assertOpened(results, ActivitySearchTeacherCouse.class, "数学");
	}

	@Test
	public void oneTutorSearchOpensOneResultScreenWhoseRowOpensTheTutor() {
		final ActivitySearchPage page = start(ActivitySearchPage.class);
		chooseType(page, "老师");
		search(page, "浙江");
		// peekNextStartedActivity leaves the Intent queued, so startNext can still start the
		// screen it names.
		waitFor("result screen", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(page).peekNextStartedActivity() != null;
			}
		});
		Activity results = startNext(page);
		waitForRows(results, R.id.activity_enter_activity_listview, 4);
		// the result screen's own load opens no further screen
		assertNull(shadowOf(page).getNextStartedActivity());
		// Row 3 is the fourth data row once headers are skipped, and it carries tutor id 6.
		tapRow(list(results, R.id.activity_enter_activity_listview), 3);
		Intent tutor = shadowOf(results).getNextStartedActivity();
		assertEquals(ActivityTProductDetail3.class.getName(), tutor.getComponent().getClassName());
		assertEquals(6L, tutor.getLongExtra("tutorid", 0));
	}

	@Test
	public void agencyResultsOpenTheAgency() {
		ActivitySearchAgencyListShow results = start(ActivitySearchAgencyListShow.class, keys(ActivitySearchAgencyListShow.class, "杭州市"));
		waitForRows(results, R.id.activity_enter_activity_listview, 3);
		// The third agency row opens the agency detail with its id passed as "eduorgid".
		tapRow(list(results, R.id.activity_enter_activity_listview), 2);
		Intent agency = shadowOf(results).getNextStartedActivity();
		assertEquals(ActivityAgencyDetail2.class.getName(), agency.getComponent().getClassName());
		assertEquals(203L, agency.getLongExtra("eduorgid", 0));
	}

	/** The Intent the search page builds for a result screen. */
	private Intent keys(Class<?> screen, String keys) {
		return new Intent(app, screen).putExtra("keys", keys);
	}

	private static void search(ActivitySearchPage page, String words) {
		// The text goes into search_edit first. The view showing 搜索 is then clicked, just as in
		// the test's empty-input case.
		type(page, R.id.search_edit, words);
		findText(page, "搜索").performClick();
	}

	private void chooseType(ActivitySearchPage page, String type) {
		// The spinner's entries live in a popup window, not in the activity's layout. The label
		// check proves the choice took effect.
		click(page, R.id.myspinners);
		choosePopupItem(type);
		assertEquals(type, text(page, R.id.myspinners_textview));
	}

	/** Taps the entry of the dropdown window last shown. */
	private void choosePopupItem(String item) {
		// The popup is read from the application shadow because it is not part of any activity's
		// view tree.
		tapRow((ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.listView), item);
	}

	private static ListView list(Activity a, int id) {
		// Rows, headers and footers all sit in the inner ListView that the pull-to-refresh view
		// wraps.
		return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
	}

	private static void waitForRows(Activity a, int id, final int rows) {
		final ListView list = list(a, id);
		waitFor(rows + " rows", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Headers and footers are subtracted so that only data rows count. For example,
				// four courses with one header give getCount 5, which becomes 5 - 1 - 0 = 4.
				return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == rows;
			}
		});
	}

	/** Taps the row that says the text, once the list shows it. */
	private static void tapRow(final ListView list, final String text) {
		waitFor("row " + text, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return findText(list, text) != null;
			}
		});
		// Only attached children are scanned. Child i sits at adapter position firstVisible + i,
		// and removing headers gives the data row index. With firstVisible 1, one header and i 2,
		// that is 1 + 2 - 1 = 2.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (findText(list.getChildAt(i), text) != null) {
				tapRow(list, list.getFirstVisiblePosition() + i - list.getHeaderViewsCount());
				return;
			}
		}
	}

	/** Taps a shown row as a finger would: the row's own listener, else the list's. */
	private static void tapRow(final ListView list, int row) {
		// Adding the header count turns a data row into an adapter position. setSelection then
		// scrolls it into view, and the wait lasts until its view is attached.
		final int position = row + list.getHeaderViewsCount();
		list.setSelection(position);
		waitFor("row " + row + " shown", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getChildAt(position - list.getFirstVisiblePosition()) != null;
			}
		});
		// A child's index is its adapter position minus the first visible position.
		View view = list.getChildAt(position - list.getFirstVisiblePosition());
		// Rows with their own click listener take the click directly. Otherwise performItemClick
		// hands the position and id to the list's item listener.
		if (view.hasOnClickListeners()) {
			view.performClick();
		} else {
			list.performItemClick(view, position, list.getItemIdAtPosition(position));
		}
		idle();
	}

	private static void assertOpened(Activity from, Class<?> screen, String keys) {
		// getNextStartedActivity removes the Intent it returns, so each check sees only what was
		// started since the last one.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing opened, expected " + screen.getSimpleName(), next);
		assertEquals(screen.getName(), next.getComponent().getClassName());
		assertEquals(keys, next.getStringExtra("keys"));
	}

	private static void waitForOpened(final Activity from, Class<?> screen, String keys) {
		// A one-element array lets the anonymous Callable hand back the Intent it popped, since it
		// can only capture final locals.
		final Intent[] next = new Intent[1];
		waitFor(screen.getSimpleName(), new Callable<Boolean>() {
			@Override
			public Boolean call() {
				next[0] = shadowOf(from).getNextStartedActivity();
				return next[0] != null;
			}
		});
		assertEquals(screen.getName(), next[0].getComponent().getClassName());
		assertEquals(keys, next[0].getStringExtra("keys"));
	}

	/** A finger on the view: the nearest view that handles clicks takes it. */
	private static void tap(View v) {
		// The loop walks up parents until it reaches a view with a click listener, so the text
		// view can be any view inside the clickable one.
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		v.performClick();
		idle();
	}

}
