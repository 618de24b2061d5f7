/*
 * Covers a parent's posted tutor requests through screens from ScreenTestCase: the list with
 * swipe-to-delete, posting a new request through the wheel popups, the request detail with its
 * replies, filter, chat and tutor links, stopping and republishing, and editing. Each step is
 * checked both on screen and in the store's demands table, where request 9001 belongs to PARENT2.
 * The list helpers wait until the list holds the expected number of rows before the test reads
 * them by position. The wheel helpers work on whichever popup is open at the moment, so they must
 * come right after the click that opens it.
 */
package com.lorvador.bemyteacher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hzganggangparents.R;
import com.lorvador.bemyteacher.activity.chat.ActivityChat;
import com.lorvador.bemyteacher.activity.fragment.FragmentCourseToActivity;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;
import com.lorvador.bemyteacher.view.wheel.AbstractWheel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class RecruitJobsTest extends ScreenTestCase {

	@Test
	public void myPostedRequestsAndSwipeToDelete() {
		logInAs(PARENT2);
		final FragmentCourseToActivity mine = fromOrdersTab();
		final ListView list = myRequests(mine, 2);
		assertEquals("找小学数学家教", text(row(list, 0), R.id.detail_1_name));
		assertEquals("2人应聘", text(row(list, 0), R.id.detail_1_number));
		assertEquals("找小学英语家教", text(row(list, 1), R.id.detail_1_name));

		// swipe the first row to the left, then tap the delete button it reveals
		View first = list.getChildAt(list.getHeaderViewsCount());
		// The first request is the child right after the list's header views. The swipe must slide
		// its front layer left to reveal the row's actions.
		swipeLeft(list, first);
		assertTrue(first.findViewById(R.id.front).getTranslationX() < 0);
		first.findViewById(R.id.example_row_b_action_3).performClick();
		idle();
		assertEquals("确定删除，所有课程相关信息将无法恢复？", dialogText());
		confirmDialog();
		waitFor("the request to go", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows(list) == 1;
			}
		});
		// The request stays in the store and only gains a deleted mark, while the list drops to
		// one row.
		assertTrue(server.store().find("demands", "demand_id", 9001).has("deleted"));
		assertEquals("找小学英语家教", text(row(list, 0), R.id.detail_1_name));
	}

	@Test
	public void postANewRequest() {
		// The first address loses its default mark, so no place is filled in for the new request
		// and the place check below is reached.
		server.store().user(PARENT2).getAsJsonArray("address_infobeans").get(0).getAsJsonObject()
				.addProperty("isdefault", "0");
		logInAs(PARENT2);
		FragmentCourseToActivity mine = fromOrdersTab();
		myRequests(mine, 2);
		click(mine, R.id.main_top_right_btn);
		Activity post = startNext(mine);

		// Each submit is tried before the next field is set, so the validation toasts appear in
		// order: grade, subject, sex, method, place.
		submitExpecting(post, "请选择年级!");
		click(post, R.id.child_grade_layout);
		pick(6); // 三年级
		submitExpecting(post, "请填写科目!");
		click(post, R.id.child_subject_layout);
		pickTwo(1, 1); // 小学, 数学
		assertEquals("数学", text(post, R.id.child_subject));
		submitExpecting(post, "请选择性别!");
		click(post, R.id.sex_subject_layout);
		pick(2); // 女
		submitExpecting(post, "请选择上课方式!");
		click(post, R.id.child_way_layout);
		pick(1); // 学生上门
		submitExpecting(post, "请填写上课地点!");

		click(post, R.id.class_address_layout);
		Activity addresses = startNext(post);
		ListView rows = (ListView) addresses.findViewById(R.id.activity_address_layout);
		rows.getChildAt(0).findViewById(R.id.check_layout).performClick();
		idle();
		assertEquals("浙江省杭州市拱墅区湖墅南路2号", text(post, R.id.class_address));
		type(post, R.id.release_brief, "希望老师有耐心。");

		click(post, R.id.release_submit);
		assertEquals("发布成功之后，老师将会给您留言。", dialogText());
		// The confirm dialog comes before anything is sent; the store still holds only the two
		// earlier requests.
		assertEquals(2, server.store().all("demands", "username", PARENT2).size());
		confirmDialog();
		waitForDialog("发布成功。老师会给您留言，记得常来看看。");
		// Index 2 is the third request, the new one, read from the store after the success dialog.
		JsonObject posted = server.store().all("demands", "username", PARENT2).get(2);
		assertEquals("300503", posted.get("grade").getAsString());
		assertEquals("600102", posted.get("teachingsubject").getAsString());
		assertEquals("1", posted.get("sex").getAsString());
		assertEquals("1", posted.get("teachingmethod").getAsString());
		assertEquals("浙江省杭州市拱墅区湖墅南路2号", posted.get("teach_address").getAsString());
		assertEquals("希望老师有耐心。", posted.get("description").getAsString());
		confirmDialog();
		assertTrue(post.isFinishing());
	}

	@Test
	public void requestDetailRepliesStopAndRepublish() {
		logInAs(PARENT2);
		// The request list is started directly here instead of through the main screen.
		FragmentCourseToActivity mine = start(FragmentCourseToActivity.class);
		ListView list = myRequests(mine, 2);
		row(list, 0).findViewById(R.id.detail_1_layout).performClick();
		final ActivityRecruitmentDetail detail = (ActivityRecruitmentDetail) startNext(mine);
		waitForTitle(detail);
		// Two replies mean three rows, since replies counts the detail's header row.
		final ListView replies = replies(detail, 2);
		assertEquals("诚聘小学数学老师", text(detail, R.id.recruitment_title));
		assertEquals("应聘老师留言(2)", text(replies.getChildAt(0), R.id.remark_num));
		assertEquals("李老师", text(row(replies, 1), R.id.msg_name));

		// only male tutors that were not contacted
		row(replies, 0).findViewById(R.id.recruitment_filtration).performClick();
		Activity filter = startNext(detail);
		filter.findViewById(R.id.male_r).performClick();
		filter.findViewById(R.id.have_no_connect).performClick();
		click(filter, R.id.filter_submit);
		assertEquals("确认提交！", dialogText());
		confirmDialog();
		assertTrue(filter.isFinishing());
		replies(detail, 1);
		View reply = row(replies, 1);
		assertEquals("李老师", text(reply, R.id.msg_name));

		// a reply opens the chat with its tutor; the tutor's head opens the tutor
		reply.performClick();
		Intent chat = shadowOf(detail).getNextStartedActivity();
		assertEquals(ActivityChat.class.getName(), chat.getComponent().getClassName());
		// The chat gets the tutor's user ID as pushuserid, and the tutor screen gets the tutor's
		// numeric ID.
		assertEquals("t2", chat.getStringExtra("pushuserid"));
		reply.findViewById(R.id.msg_small_head).performClick();
		Intent tutor = shadowOf(detail).getNextStartedActivity();
		assertEquals(ActivityTProductDetail3.class.getName(), tutor.getComponent().getClassName());
		assertEquals(2L, tutor.getLongExtra("tutorid", 0));

		// stop after the confirm
		click(detail, R.id.right_btn);
		popupClick(R.id.stop_release);
		assertEquals("招聘正在进行中，确认终止招聘？", dialogText());
		confirmDialog();
		waitForDialog("课程招聘终止成功！");
		// Stopping is stored as release_status 1; republishing sets it back to 0.
		assertEquals("1", server.store().find("demands", "demand_id", 9001).get("release_status").getAsString());
		confirmDialog();
		assertTrue(detail.isFinishing());

		// publish it again
		ActivityRecruitmentDetail stopped = openDetail(9001L, 2L);
		click(stopped, R.id.right_btn);
		// Once the request is stopped, the same popup item reads as republish.
		assertEquals("重新发布", text(popupView(), R.id.stop_release));
		popupClick(R.id.stop_release);
		waitForDialog("重新发布招聘成功！");
		assertEquals("0", server.store().find("demands", "demand_id", 9001).get("release_status").getAsString());
	}

	@Test
	public void editAPostedRequest() {
		logInAs(PARENT2);
		ActivityRecruitmentDetail detail = openDetail(9001L, 2L);
		click(detail, R.id.right_btn);
		popupClick(R.id.alert_release);
		Activity edit = startNext(detail);

		// The edit screen opens filled from the stored request; the teaching method is left as it
		// is and stays 0 in the store.
		assertEquals("小学数学", text(edit, R.id.child_subject));
		assertEquals("不限", text(edit, R.id.sex));
		assertEquals("老师上门", text(edit, R.id.child_way));

		click(edit, R.id.child_subject_layout);
		pickTwo(2, 1); // 初中, 数学
		assertEquals("初中数学", text(edit, R.id.child_subject));
		click(edit, R.id.sex_subject_layout);
		pick(1); // 男
		type(edit, R.id.release_brief, "最好是男老师。");
		click(edit, R.id.release_submit);
		waitForDialog("更新成功。老师会给您留言，记得常来看看。");
		JsonObject stored = server.store().find("demands", "demand_id", 9001);
		assertEquals("600202", stored.get("teachingsubject").getAsString());
		assertEquals("0", stored.get("sex").getAsString());
		assertEquals("0", stored.get("teachingmethod").getAsString());
		assertEquals("最好是男老师。", stored.get("description").getAsString());
		confirmDialog();
		assertTrue(edit.isFinishing());
	}

	// ---- helpers ----

	/** My posted requests, from the title bar of the orders tab of the started app. */
	private FragmentCourseToActivity fromOrdersTab() {
		// startApp comes from ScreenTestCase; the title bar's right button on tab two opens the
		// posted-request list.
		MainActivityParent main = startApp();
		click(main, R.id.tab_layout_two);
		click(main, R.id.main_top_right_btn);
		return (FragmentCourseToActivity) startNext(main);
	}

	/** The list of my posted requests, once it holds the given number of rows. */
	private static ListView myRequests(FragmentCourseToActivity mine, final int count) {
		final ListView list = (ListView) ((PullToRefreshBase<?>) mine.findViewById(R.id.release_p_pulltorefresh))
				.getRefreshableView();
		waitFor(count + " posted requests", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The child count must also exceed count, so the header and every row are built as
				// views before the caller reads them by position.
				return rows(list) == count && list.getChildCount() > count;
			}
		});
		return list;
	}

	/** The request's detail, once its title and replies are shown. */
	private ActivityRecruitmentDetail openDetail(long id, long replies) {
		// The reply count both goes into the intent as personnum and sets how many replies to wait
		// for.
		Intent intent = new Intent(app, ActivityRecruitmentDetail.class);
		intent.putExtra("releaseid", id);
		intent.putExtra("personnum", replies);
		final ActivityRecruitmentDetail detail = start(ActivityRecruitmentDetail.class, intent);
		waitForTitle(detail);
		replies(detail, (int) replies);
		return detail;
	}

	private static void waitForTitle(final ActivityRecruitmentDetail detail) {
		waitFor("the request's detail", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// A non-empty title means the request's detail has arrived from the server.
				return text(detail, R.id.recruitment_title).length() > 0;
			}
		});
	}

	/** The replies of the request detail (after its header row), once there are that many. */
	private static ListView replies(ActivityRecruitmentDetail detail, final int count) {
		final ListView list = (ListView) ((PullToRefreshBase<?>) detail.findViewById(R.id.release_p_pulltorefresh))
				.getRefreshableView();
		waitFor(count + " replies", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows(list) == count + 1;
			}
		});
		return list;
	}

	/** A finger moving from the right of the row to its left, as a user swipes. */
	private static void swipeLeft(ListView list, View row) {
		// The finger stays at the row's middle height and starts at 80% of the list width. Five
		// moves of 12% each follow, 20 ms apart, and it lifts 60% to the left of the start. With
		// width 480 it goes 384, 326.4, 268.8, 211.2, 153.6, 96, and lifts at 96. Every event
		// shares down time t, so the list reads them as one gesture.
		float y = row.getTop() + row.getHeight() / 2f;
		float from = list.getWidth() * 0.8f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
		for (int i = 1; i <= 5; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, from - i * list.getWidth() * 0.12f, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, from - list.getWidth() * 0.6f, y, 0));
		idle();
	}

	private static void submitExpecting(Activity post, String message) {
		click(post, R.id.release_submit);
		// The toast is read at once with no wait, so these refusals must happen on the device
		// before any request is sent.
		assertEquals(message, ShadowToast.getTextOfLatestToast());
	}

	/** Turns the wheel of the open single-choice popup to the item and confirms it. */
	private static void pick(int item) {
		View popup = popupView();
		((AbstractWheel) popup.findViewById(R.id.select_single_wheel)).setCurrentItem(item);
		popup.findViewById(R.id.select_submit).performClick();
		idle();
	}

	/** Turns both wheels of the open two-level popup (stage, then subject) and confirms. */
	private static void pickTwo(int first, int second) {
		View popup = popupView();
		((AbstractWheel) popup.findViewById(R.id.select_double_wheel1)).setCurrentItem(first);
		((AbstractWheel) popup.findViewById(R.id.select_double_wheel2)).setCurrentItem(second);
		popup.findViewById(R.id.select_submit).performClick();
		idle();
	}
}
