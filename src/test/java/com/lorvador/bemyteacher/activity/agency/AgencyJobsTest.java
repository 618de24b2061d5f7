package com.lorvador.bemyteacher.activity.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.hzganggangparents.R;
import com.lorvador.bemyteacher.AppTestCase;
import com.lorvador.bemyteacher.activity.mycenter.ActivityAgencyList;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** Jobs 22-31 and 70: agencies, agency courses, activities and sharing. */
public class AgencyJobsTest extends AppTestCase {

	@Test
	public void job22_pickAnAgencyCategoryOpensItsCourseList() {
		ActivitySelectOrganization select = start(ActivitySelectOrganization.class);
		RadioGroup categories = (RadioGroup) select.findViewById(R.id.doubleListLayout);
		categories.findViewWithTag("艺术培训").performClick();
		idle();
		clickRow((ListView) select.findViewById(R.id.list_child), "绘画");

		Intent next = shadowOf(select).peekNextStartedActivity();
		assertEquals("800202", next.getStringExtra("subjectNum"));
		assertEquals("艺术培训", next.getStringExtra("subjectGroup"));
		final ActivityAgencyList list = (ActivityAgencyList) startNext(select);
		waitForRows(list, R.id.pulltorefresh, 3);
		assertEquals(Arrays.asList("小画家美术", "小画家美术", "小画家美术"),
				texts(list, R.id.pulltorefresh, R.id.organization_name));
	}

	@Test
	public void job23_browseAgencyCoursesWithFiltersAndPaging() {
		ActivityAgencyList list = start(ActivityAgencyList.class, courseList("800101", "小学辅导"));
		PullToRefreshListView refresh = (PullToRefreshListView) list.findViewById(R.id.pulltorefresh);
		waitForRows(list, R.id.pulltorefresh, 10);
		// Scrolling to the end loads the eleventh course, and then there is no more.
		scrollToEnd(refresh);
		waitForRows(list, R.id.pulltorefresh, 11);
		assertEquals(View.GONE, list.findViewById(R.id.main_list_img).getVisibility());

		// Only the free course costs 0-100; a row opens its course.
		click(list, R.id.top_condition_layout1);
		clickRow((ListView) list.findViewById(R.id.single_listView), "0-100元");
		waitForRows(list, R.id.pulltorefresh, 1);
		rows(refresh.getRefreshableView()).get(0).performClick();
		Intent course = shadowOf(list).getNextStartedActivity();
		assertEquals(ActivityCourseIntroduction.class.getName(), course.getComponent().getClassName());
		assertEquals(304L, course.getLongExtra("courseid", 0));

		// No course of the subject costs 101-300: the list empties and shows the no-data image.
		click(list, R.id.top_condition_layout1);
		clickRow((ListView) list.findViewById(R.id.single_listView), "101-300元");
		final View noData = list.findViewById(R.id.main_list_img);
		waitFor("the no-data image", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return noData.getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(0, rows(refresh.getRefreshableView()).size());
	}

	@Test
	public void job23_aFailedReplyShowsNoData() throws Exception {
		server.stop();
		ActivityAgencyList list = start(ActivityAgencyList.class, courseList("800101", "小学辅导"));
		waitForDialog("无数据！");
	}

	/** The Intent ActivitySelectOrganization builds for a subject of 学科辅导. */
	private Intent courseList(String subjectNum, String subject) {
		Intent intent = new Intent(app, ActivityAgencyList.class);
		intent.putExtra("subjectNum", subjectNum);
		intent.putExtra("subject", subject);
		intent.putExtra("subjectGroup", "学科辅导");
		return intent;
	}

	/** Clicks the row of the list whose tag is the given text, as a tap on it does. */
	private static void clickRow(ListView list, String tag) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 2000);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (tag.equals(row.getTag())) {
				int position = list.getFirstVisiblePosition() + i;
				list.performItemClick(row, position, list.getItemIdAtPosition(position));
				idle();
				return;
			}
		}
		throw new AssertionError("no row " + tag);
	}
	/** Lays the list out tall enough to hold every row and returns the rows (no header or footer). */
	private static List<View> rows(ListView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 40000);
		List<View> out = new ArrayList<View>();
		for (int i = 0; i < list.getChildCount(); i++) {
			int position = list.getFirstVisiblePosition() + i;
			if (position >= list.getHeaderViewsCount() && position < list.getCount() - list.getFooterViewsCount()) {
				out.add(list.getChildAt(i));
			}
		}
		return out;
	}

	private static ListView listIn(Activity a, int id) {
		View v = a.findViewById(id);
		return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
	}

	/** The texts of the view with the given id in each row of the list. */
	private static List<String> texts(Activity a, int listId, int textId) {
		List<String> out = new ArrayList<String>();
		for (View row : rows(listIn(a, listId))) {
			out.add(((TextView) row.findViewById(textId)).getText().toString());
		}
		return out;
	}

	private static void waitForRows(final Activity a, final int listId, final int count) {
		waitFor(count + " rows", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows(listIn(a, listId)).size() == count;
			}
		});
	}

	/** Scrolls the list to its end and lets go, as a user does to load more. */
	private static void scrollToEnd(PullToRefreshListView refresh) {
		rows(refresh.getRefreshableView());
		refresh.onScrollStateChanged(refresh.getRefreshableView(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		idle();
	}

	private static String dialogText() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(R.id.dialog_contact_text)).getText().toString();
	}

	private static void waitForDialog(final String text) {
		waitFor("dialog " + text, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text.equals(dialogText());
			}
		});
	}
}
