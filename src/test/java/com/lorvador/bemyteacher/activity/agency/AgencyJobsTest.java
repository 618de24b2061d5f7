/*
 * Covers the agency side of the app under Robolectric against AppTestCase's server: choosing an
 * agency category, the filtered and paged agency course list, agency and course pages with
 * follows, reminders, sign-up and cancel, and rating a course. It also covers the picture
 * galleries, the activity list and detail, signing up for activities, the server's refusals, and
 * the share popup. Screens are started with the extras their callers send; next() takes and checks
 * the Intent a screen started, and startNext launches it to carry on. Results are checked on the
 * laid-out rows and in the server store's follows, reminders, orders and reviews. Lists are
 * measured and laid out by hand to a fixed size so their children exist to be read and clicked.
 */
package com.lorvador.bemyteacher.activity.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.hzganggangparents.R;
import com.lorvador.bemyteacher.AppTestCase;
import com.lorvador.bemyteacher.activity.ActivityLogin;
import com.lorvador.bemyteacher.activity.ActivityRegister;
import com.lorvador.bemyteacher.activity.info.ActivityEvaluationList;
import com.lorvador.bemyteacher.activity.mycenter.ActivityAgencyList;
import com.lorvador.bemyteacher.activity.mycenter.ActivityMyFestivalListShow;
import com.lorvador.bemyteacher.activity.orders.ActivityOrdersDetail;
import com.lorvador.bemyteacher.activity.other.ActivityCourseStyle;
import com.lorvador.bemyteacher.activity.other.ActivitySignup;
import com.lorvador.bemyteacher.activity.other.AlbumShowActivity;
import com.lorvador.bemyteacher.adapter.ActivityListAdapter;
import com.lorvador.bemyteacher.bean.infobean.PActivityListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyCourseDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherDetialInfoBean;
import com.lorvador.bemyteacher.bean.infobean.TeacherAlbumInfobean;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.view.othereffect.ImgListView;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshGridView;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/** Agencies, agency courses, activities and sharing. */
public class AgencyJobsTest extends AppTestCase {

	@Test
	public void pickAnAgencyCategoryOpensItsCourseList() {
		ActivitySelectOrganization select = start(ActivitySelectOrganization.class);
		RadioGroup categories = (RadioGroup) select.findViewById(R.id.doubleListLayout);
		// The category buttons carry their name as tag, so findViewWithTag finds 艺术培训 without
		// knowing its id.
		categories.findViewWithTag("艺术培训").performClick();
		idle();
		// This file's clickRow matches the laid-out row's tag, not the adapter item as
		// TutorJobsTest's does.
		clickRow((ListView) select.findViewById(R.id.list_child), "绘画");

		Intent next = shadowOf(select).peekNextStartedActivity();
		assertEquals("800202", next.getStringExtra("subjectNum"));
		assertEquals("艺术培训", next.getStringExtra("subjectGroup"));
		final ActivityAgencyList list = (ActivityAgencyList) startNext(select);
		waitForRows(list, R.id.pulltorefresh, 3);
		// The list is of courses, each showing its agency's name, so one agency can fill all three
		// rows.
		assertEquals(Arrays.asList("小画家美术", "小画家美术", "小画家美术"),
				texts(list, R.id.pulltorefresh, R.id.organization_name));
	}

	@Test
	public void browseAgencyCoursesWithFiltersAndPaging() {
		ActivityAgencyList list = start(ActivityAgencyList.class, courseList("800101", "小学辅导"));
		PullToRefreshListView refresh = (PullToRefreshListView) list.findViewById(R.id.pulltorefresh);
		// Ten courses come on the first page; scrollToEnd below asks for the eleventh.
		waitForRows(list, R.id.pulltorefresh, 10);
		// Scrolling to the end loads the eleventh course, and then there is no more.
		scrollToEnd(refresh);
		waitForRows(list, R.id.pulltorefresh, 11);
		assertEquals(View.GONE, list.findViewById(R.id.main_list_img).getVisibility());

		// Only the free course costs 0-100; a row opens its course.
		click(list, R.id.top_condition_layout1);
		clickRow((ListView) list.findViewById(R.id.single_listView), "0-100元");
		waitForRows(list, R.id.pulltorefresh, 1);
		// rows() skips header and footer, so index 0 is the one course left, free course 304.
		rows(refresh.getRefreshableView()).get(0).performClick();
		Intent course = shadowOf(list).getNextStartedActivity();
		assertEquals(ActivityCourseIntroduction.class.getName(), course.getComponent().getClassName());
		assertEquals(304L, course.getLongExtra("courseid", 0));

		// Only the course rated 85% costs 301-500; with 好评90%以上 the list empties and shows the no-data image.
		click(list, R.id.top_condition_layout1);
		clickRow((ListView) list.findViewById(R.id.single_listView), "301-500元");
		waitForRows(list, R.id.pulltorefresh, 1);
		click(list, R.id.top_condition_layout3);
		clickRow((ListView) list.findViewById(R.id.single_listView), "好评90%以上");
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
	public void aFailedReplyShowsNoData() throws Exception {
		// The server is stopped before the screen starts, so its first request fails and the 无数据！
		// dialog is shown.
		server.stop();
		ActivityAgencyList list = start(ActivityAgencyList.class, courseList("800101", "小学辅导"));
		waitForDialog("无数据！");
	}

	@Test
	public void agencyDetailFollowsAndItsLinksOpenScreens() {
		// Following needs a login, so it comes first.
		logIn();
		final ActivityAgencyDetail2 detail = start(ActivityAgencyDetail2.class,
				new Intent(app, ActivityAgencyDetail2.class).putExtra("eduorgid", 201L));
		waitForRows(detail, R.id.listview, 1);
		assertEquals("启明教育", text(detail, R.id.detail_name));
		// The follower count goes 12 → 13 on follow and back to 12 on unfollow. collect_type "2"
		// marks an agency in the store.
		assertEquals("12", text(detail, R.id.product_detail_follow));

		click(detail, R.id.detail_collect);
		waitForDialog("关注成功，请到“我的”查看。");
		assertEquals("13", text(detail, R.id.product_detail_follow));
		assertNotNull(follow("2", 201));
		click(detail, R.id.detail_collect);
		waitForToast("取消成功");
		assertEquals("12", text(detail, R.id.product_detail_follow));
		assertEquals(null, follow("2", 201));

		// The links of the agency's page.
		View row = rows(listIn(detail, R.id.listview)).get(0);
		WebView page = (WebView) row.findViewById(R.id.detail_webview);
		// The agency page's links are fed straight to the WebViewClient. Each uses the
		// clientdofunction host with an action code and parameters joined by "&&", and each code
		// starts a different screen, read back with next().
		WebViewClient client = shadowOf(page).getWebViewClient();
		client.shouldOverrideUrlLoading(page, "http://clientdofunction?action=6001");
		assertEquals(ActivityRegister.class.getName(), next(detail).getComponent().getClassName());
		// Action 6002 with a path opens a viewer Intent of type video/mp4 for it.
		client.shouldOverrideUrlLoading(page, "http://clientdofunction?action=6002&&playmovieurl=/video/agency.mp4");
		Intent video = next(detail);
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals("video/mp4", video.getType());
		client.shouldOverrideUrlLoading(page, "http://clientdofunction?action=6004&&courseid=301");
		Intent course = next(detail);
		assertEquals(ActivityCourseIntroduction.class.getName(), course.getComponent().getClassName());
		assertEquals(301L, course.getLongExtra("courseid", 0));
		// Action 6006 opens the gallery for the given object id and type (1 here, shown as 机构风采 in
		// styleGalleriesAndAPictureFullScreen).
		client.shouldOverrideUrlLoading(page, "http://clientdofunction?action=6006&&objectid=201&&type=1");
		Intent style = next(detail);
		assertEquals(ActivityCourseStyle.class.getName(), style.getComponent().getClassName());
		assertEquals(201L, style.getLongExtra("courseid", 0));
		assertEquals(1, style.getIntExtra("type", -1));

		// The review area opens the reviews with the agency id under "courseid".
		row.findViewById(R.id.product_detail_evaluationlayout).performClick();
		Intent reviews = next(detail);
		assertEquals(ActivityEvaluationList.class.getName(), reviews.getComponent().getClassName());
		assertEquals(201L, reviews.getLongExtra("courseid", 0));
	}

	@Test
	public void anHttpsVideoOpensAtItsOwnAddress() {
		ActivityAgencyDetail2 detail = start(ActivityAgencyDetail2.class,
				new Intent(app, ActivityAgencyDetail2.class).putExtra("eduorgid", 201L));
		waitForRows(detail, R.id.listview, 1);
		WebView page = (WebView) rows(listIn(detail, R.id.listview)).get(0).findViewById(R.id.detail_webview);
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
				"http://clientdofunction?action=6002&&playmovieurl=https://video.example.com/agency.mp4");
		// A playmovieurl that is already a full https address becomes the Intent's data as it
		// stands.
		assertEquals("https://video.example.com/agency.mp4", next(detail).getDataString());
	}

	@Test
	public void agencyCourseShowsItsDetailsBearingsAndReviews() throws Exception {
		// The threads alive before the screen starts are noted, so the Timer- threads found later
		// are the ones this screen made.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityCourseIntroduction course = start(ActivityCourseIntroduction.class, courseIntent(301L));
		waitForRows(course, R.id.pullto_listview, 1);
		View header = rows(listIn(course, R.id.pullto_listview)).get(0);
		// The header row may show before its two reviews arrive, so the test waits for the
		// evaluation layout to hold two children.
		waitFor("the reviews", hasChildren(header, R.id.course_introduction_evaluation, 2));
		assertEquals("小学数学思维班", text(header, R.id.course_introduction_coursename));
		assertEquals("￥999", text(header, R.id.course_introduction_now));
		assertEquals("启明教育", text(header, R.id.course_introduction_agencyname));
		assertEquals("评价(2)", text(header, R.id.course_introduction_evaluatsum));
		assertEquals("查看更多评价", text(header, R.id.course_introduction_more));
		assertEquals(View.VISIBLE, header.findViewById(R.id.course_introduction_style).getVisibility());
		// The picture's tag holds its URL; only the end is compared because the server's address
		// and port change from run to run.
		assertTrue(String.valueOf(header.findViewById(R.id.course_introduction_img2).getTag()).endsWith("/img/course_style2.png"));

		// The bearings open the course's gallery, the reviews their list, the agency its detail.
		header.findViewById(R.id.course_introduction_img1).performClick();
		Intent style = next(course);
		assertEquals(ActivityCourseStyle.class.getName(), style.getComponent().getClassName());
		// Type 2 is the course gallery, as the direct start of ActivityCourseStyle with type 2
		// shows 课程风采.
		assertEquals(2, style.getIntExtra("type", -1));
		header.findViewById(R.id.course_introduction_more).performClick();
		assertEquals(ActivityEvaluationList.class.getName(), next(course).getComponent().getClassName());
		header.findViewById(R.id.course_introduction_agencyname).performClick();
		assertEquals(201L, next(course).getLongExtra("eduorgid", 0));

		// the discount countdown stops when the screen closes
		List<Thread> timers = new ArrayList<Thread>();
		// java.util.Timer names its threads "Timer-" plus a number by default, which is how the
		// countdown threads are picked out.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(t) && t.getName().startsWith("Timer-")) {
				timers.add(t);
			}
		}
		assertFalse(timers.isEmpty());
		close(course);
		// Each countdown thread gets two seconds to end after close; one still alive fails the
		// test.
		for (Thread t : timers) {
			t.join(2000);
			assertFalse(t.isAlive());
		}
	}

	@Test
	public void eachCourseActionNeedsLogin() {
		ActivityCourseIntroduction course = start(ActivityCourseIntroduction.class, courseIntent(305L));
		waitForRows(course, R.id.pullto_listview, 1);
		View header = rows(listIn(course, R.id.pullto_listview)).get(0);
		// Three actions on course 305 are each checked alone, without a login.
		View[] actions = { header.findViewById(R.id.course_introduction_remind),
				course.findViewById(R.id.tutor_product_detail_collect_button), findText(course, "我要评价") };
		for (View action : actions) {
			// The toast record is reset so each check reads this action's toast and not the one
			// before.
			ShadowToast.reset();
			action.performClick();
			idle();
			assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
			assertEquals(ActivityLogin.class.getName(), next(course).getComponent().getClassName());
		}
		// Course 301 is used for the sign-up button because on 305 it is disabled, as
		// remindFollowAndSignUpForAnAgencyCourse shows.
		course = start(ActivityCourseIntroduction.class, courseIntent(301L));
		waitForRows(course, R.id.pullto_listview, 1);
		click(course, R.id.tutor_product_detail_signup);
		assertEquals(ActivityLogin.class.getName(), next(course).getComponent().getClassName());
		// None of the refused actions left a follow in the store.
		assertTrue(server.store().follows().isEmpty());
	}

	@Test
	public void remindFollowAndSignUpForAnAgencyCourse() {
		logIn();
		// Sign-up to this course opens in three days: it can be reminded of, not signed up to.
		ActivityCourseIntroduction course = start(ActivityCourseIntroduction.class, courseIntent(305L));
		waitForRows(course, R.id.pullto_listview, 1);
		View header = rows(listIn(course, R.id.pullto_listview)).get(0);
		assertTrue(!course.findViewById(R.id.tutor_product_detail_signup).isEnabled());
		header.findViewById(R.id.course_introduction_remind).performClick();
		waitForDialog("设置提醒成功，系统将在报名开始前5分钟提醒您。");
		assertEquals("已设置", text(header, R.id.course_introduction_remind));
		// The reminder is stored against the user's phone, with the course id as purchase_id.
		assertEquals(305L, server.store().all("reminders", "username", PHONE).get(0).get("purchase_id").getAsLong());
		// Reopening the course shows 已设置 again, so the state comes from the server and not from
		// the earlier screen.
		course = start(ActivityCourseIntroduction.class, courseIntent(305L));
		waitForRows(course, R.id.pullto_listview, 1);
		assertEquals("已设置", text(rows(listIn(course, R.id.pullto_listview)).get(0), R.id.course_introduction_remind));

		course = start(ActivityCourseIntroduction.class, courseIntent(301L));
		waitForRows(course, R.id.pullto_listview, 1);
		click(course, R.id.tutor_product_detail_collect_button);
		waitForDialog("关注成功，请到“我的”查看。");
		// After a follow, the button's text turns to 取消. collect_type "3" marks an agency course.
		assertEquals("取消", text(course, R.id.tutor_product_detail_collecttext));
		assertNotNull(follow("3", 301));
		click(course, R.id.tutor_product_detail_collect_button);
		waitForToast("取消成功");
		assertEquals(null, follow("3", 301));

		click(course, R.id.tutor_product_detail_signup);
		Intent signup = next(course);
		assertEquals(ActivitySignup.class.getName(), signup.getComponent().getClassName());
		// The sign-up screen gets the course bean under the extra "agency".
		assertEquals(Long.valueOf(301), ((PAgencyCourseDetailInfoBean) signup.getSerializableExtra("agency")).getCourse_id());
	}

	@Test
	public void cancelAnEnrolmentAfterItsConfirm() {
		// A fresh app start and login; logInAgain waits for the session's counts to be replaced.
		startApp();
		logInAgain();
		// The free course is signed up to, and a later session knows it.
		ActivitySignup signup = (ActivitySignup) signupFromCourse(304L);
		// The free course hides the price block, and only one student is filled.
		assertEquals(View.GONE, signup.findViewById(R.id.detail_pricelayout).getVisibility());
		fillContact(signup);
		fillStudent(signup, 0, "小明");
		click(signup, R.id.detail_submit);
		waitForToast("恭喜报名成功");
		// A second login lets the app learn the new enrolment, as a later session would.
		logInAgain();

		ActivityCourseIntroduction course = start(ActivityCourseIntroduction.class, courseIntent(304L));
		waitForRows(course, R.id.pullto_listview, 1);
		assertEquals("取消报名", text(course, R.id.tutor_product_detail_join));
		click(course, R.id.tutor_product_detail_join);
		assertEquals("确认取消报名", dialogText());
		confirmDialog();
		waitForDialog("取消报名成功！");
		assertEquals("我要报名", text(course, R.id.tutor_product_detail_join));
		// Cancelling sets the stored order's trade_status to "4".
		assertEquals("4", agencyOrder(304).get("trade_status").getAsString());
	}

	@Test
	public void rateAnAgencyCourse() {
		logIn();
		ActivityCourseIntroduction course = start(ActivityCourseIntroduction.class, courseIntent(301L));
		waitForRows(course, R.id.pullto_listview, 1);
		findText(course, "我要评价").performClick();
		ActivityEvaluateCourse rate = (ActivityEvaluateCourse) startNext(course);
		assertEquals("小学数学思维班", text(rate, R.id.appraisal_item_name));

		click(rate, R.id.appraisal_radiobutton2);
		// The second rating choice fills in its preset text and is stored as praise_degree "1".
		assertEquals("教学质量一般，教学环境一般，性价比一般", text(rate, R.id.appraisal_item_content));
		// Text of spaces only counts as empty: a toast and no submit.
		type(rate, R.id.appraisal_item_edittext, "   ");
		click(rate, R.id.appraisal_item_submit);
		assertEquals("请您填写对课程的意见或建议", ShadowToast.getTextOfLatestToast());

		type(rate, R.id.appraisal_item_edittext, "老师讲得清楚");
		click(rate, R.id.appraisal_item_submit);
		waitForToast("评价成功！");
		assertTrue(rate.isFinishing());
		// The newest review is the last one in the store, and its target names the kind and id,
		// agencycourse:301.
		JsonObject review = server.store().reviews().get(server.store().reviews().size() - 1);
		assertEquals("agencycourse:301", review.get("target").getAsString());
		assertEquals("1", review.get("praise_degree").getAsString());
		assertEquals("老师讲得清楚", review.get("content").getAsString());
	}

	@Test
	public void styleGalleriesAndAPictureFullScreen() throws Exception {
		// The agency's galleries open from the links of its page.
		ActivityAgencyDetail2 detail = start(ActivityAgencyDetail2.class,
				new Intent(app, ActivityAgencyDetail2.class).putExtra("eduorgid", 201L));
		waitForRows(detail, R.id.listview, 1);
		WebView page = (WebView) rows(listIn(detail, R.id.listview)).get(0).findViewById(R.id.detail_webview);
		tapLink(page, "机构风采");
		ActivityCourseStyle gallery = (ActivityCourseStyle) startNext(detail);
		assertEquals("机构风采", text(gallery, R.id.main_top_title));
		assertEquals(Arrays.asList("agency_style1.png", "agency_style2.png"), pictures(gallery));
		// Tapping the second picture opens the full-screen album at index 1, with a pager of both
		// pictures.
		children(gridIn(gallery)).get(1).performClick();
		Intent full = shadowOf(gallery).peekNextStartedActivity();
		assertEquals(1, full.getIntExtra("index", -1));
		AlbumShowActivity album = (AlbumShowActivity) startNext(gallery);
		ViewPager pager = (ViewPager) album.findViewById(R.id.album_show_viewpager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());

		tapLink(page, "老师风采");
		gallery = (ActivityCourseStyle) startNext(detail);
		assertEquals("老师风采", text(gallery, R.id.main_top_title));
		assertEquals(Arrays.asList("teacher1.png", "teacher2.png"), pictures(gallery));

		Intent course = new Intent(app, ActivityCourseStyle.class).putExtra("courseid", 301L).putExtra("type", 2);
		gallery = start(ActivityCourseStyle.class, course);
		assertEquals("课程风采", text(gallery, R.id.main_top_title));
		assertEquals(Arrays.asList("course_style1.png", "course_style2.png"), pictures(gallery));

		// A tutor's album comes with the Intent, as the tutor's page sends it.
		PViewTeacherDetialInfoBean tutor = new PViewTeacherDetialInfoBean();
		List<TeacherAlbumInfobean> photos = new ArrayList<TeacherAlbumInfobean>();
		for (String name : new String[] { "album1.png", "album2.png" }) {
			TeacherAlbumInfobean photo = new TeacherAlbumInfobean();
			photo.setImg_url("http://127.0.0.1:" + server.getPort() + "/img/" + name);
			photos.add(photo);
		}
		tutor.setTutor_album_photos(photos);
		gallery = start(ActivityCourseStyle.class, new Intent(app, ActivityCourseStyle.class)
				.putExtra("teacher", tutor).putExtra("courseid", 1L).putExtra("type", 3));
		assertEquals("老师相册", text(gallery, R.id.main_top_title));
		assertEquals(Arrays.asList("album1.png", "album2.png"), pictures(gallery));
	}

	@Test
	public void browseTheActivities() {
		ActivityFestivalListShow list = start(ActivityFestivalListShow.class);
		PullToRefreshListView refresh = (PullToRefreshListView) list.findViewById(R.id.activity_enter_activity_listview);
		// Ten activities come on the first page; scrolling to the end loads the eleventh and shows
		// the end text.
		waitForRows(list, R.id.activity_enter_activity_listview, 10);
		assertEquals("亲子科学实验日", texts(list, R.id.activity_enter_activity_listview, R.id.activity_titleview).get(0));
		scrollToEnd(refresh);
		waitForRows(list, R.id.activity_enter_activity_listview, 11);
		assertTrue(findText(list, "没有更多活动啦~").isShown());

		List<View> rows = rows(refresh.getRefreshableView());
		rows.get(0).performClick();
		Intent detail = next(list);
		assertEquals(ActivityActivityDetail3.class.getName(), detail.getComponent().getClassName());
		assertEquals(401L, detail.getLongExtra("activity_id", 0));
		// The tenth row opens course 301 on the course page instead of an activity detail.
		rows.get(9).performClick();
		Intent course = next(list);
		assertEquals(ActivityCourseIntroduction.class.getName(), course.getComponent().getClassName());
		assertEquals(301L, course.getLongExtra("courseid", 0));
	}

	@Test
	public void aReusedRowShowsOnlyItsOwnActivity() {
		// A row of a 大咖课 (type 2) is reused for a type 0 activity that has no name.
		PActivityListInfoBean tutorCourse = new PActivityListInfoBean();
		tutorCourse.setActivity_type("2");
		tutorCourse.setActivity_name("王老师小学数学");
		PActivityListInfoBean unnamed = new PActivityListInfoBean();
		unnamed.setActivity_type("0");
		ActivityListAdapter adapter = new ActivityListAdapter(app, Arrays.asList(tutorCourse, unnamed), "test");
		// Row 0's view is passed as convertView for row 1. A type 0 row without a name must clear
		// the title and show the time block that the type 2 row had set.
		View row = adapter.getView(1, adapter.getView(0, null, null), null);
		assertEquals("", text(row, R.id.activity_titleview));
		assertEquals(View.VISIBLE, row.findViewById(R.id.activity_time_layout).getVisibility());
	}

	@Test
	public void noActivities() {
		// With the activities table emptied, the list shows its no-data view and text.
		server.store().table("activities").clear();
		final ActivityFestivalListShow list = start(ActivityFestivalListShow.class);
		waitFor("the empty view", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.findViewById(R.id.no_data_background).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("暂无活动~", text(list, R.id.no_data_background_text));
	}

	@Test
	public void activityDetailSignUpCallAndCancel() {
		ActivityActivityDetail3 detail = startDetail(401L);
		assertEquals("亲子科学实验日", text(detail, R.id.top_text));
		// a stretch list given a new header or footer still holds one of each
		ImgListView list = (ImgListView) detail.findViewById(R.id.listview);
		// Setting a new header and footer on the stretch list replaces the old ones, so each count
		// stays 1.
		list.setHeaderView(LayoutInflater.from(detail).inflate(R.layout.default_imalistview, null));
		list.setFooterView(LayoutInflater.from(detail).inflate(R.layout.default_imalistview, null));
		assertEquals(1, list.getHeaderViewsCount());
		assertEquals(1, list.getFooterViewsCount());
		View header = rows(listIn(detail, R.id.listview)).get(0);
		assertEquals("启明教育", text(header, R.id.detail_name));
		assertEquals("￥50", text(header, R.id.detail_now));
		click(detail, R.id.detail_signup);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(ActivityLogin.class.getName(), next(detail).getComponent().getClassName());

		// The phone button asks first, and only the confirmed dialog starts ACTION_DIAL with a
		// tel: URI.
		findText(detail, "电话").performClick();
		idle();
		assertEquals("拨打活动电话：0571-88881111", dialogText());
		confirmDialog();
		Intent dial = next(detail);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0571-88881111", dial.getData().toString());

		// Signed up in an earlier session (a free activity), the detail offers to cancel.
		startApp();
		logInAgain();
		// Free activity 403 needs only the contact fields before submit.
		ActivitySignup signup = signupForActivity(403L);
		fillContact(signup);
		click(signup, R.id.detail_submit);
		waitForToast("恭喜报名成功");
		logInAgain();
		detail = startDetail(403L);
		// After the new session the detail offers 取消报名; the confirmed cancel sets the stored order
		// to trade_status "4".
		assertEquals("取消报名", text(detail, R.id.detail_signup));
		click(detail, R.id.detail_signup);
		assertEquals("确认取消报名？", dialogText());
		confirmDialog();
		waitForDialog("取消报名成功！");
		assertEquals("我要报名", text(detail, R.id.detail_signup));
		assertEquals("4", activityOrder(403).get("trade_status").getAsString());
	}

	@Test
	public void signUpForAnAgencyCourseWithItsStudents() {
		logIn();
		ActivitySignup signup = (ActivitySignup) signupFromCourse(301L);
		assertEquals("￥999", text(signup, R.id.detail_oneprice));
		assertEquals("(每人限购3份)", text(signup, R.id.detail_limit));
		assertEquals("1", text(signup, R.id.detail_num));
		LinearLayout students = (LinearLayout) signup.findViewById(R.id.detail_info);
		// The third + is refused at the limit: 1 → 2 → 3 → still 3. Then - gives 2 places, 2 ×
		// ￥999 = ￥1998, with one student block per place.
		clickText(signup, " + ");
		clickText(signup, " + ");
		clickText(signup, " + ");
		assertEquals("3", text(signup, R.id.detail_num));
		assertEquals(3, students.getChildCount());
		clickText(signup, " - ");
		assertEquals("2", text(signup, R.id.detail_num));
		assertEquals(2, students.getChildCount());
		assertEquals("￥1998", text(signup, R.id.detail_prices));

		// Each check shows its message, in order.
		type(signup, R.id.detail_name, "");
		click(signup, R.id.detail_submit);
		assertEquals("请填写联系人姓名，以便我们能够联系到您。", ShadowToast.getTextOfLatestToast());
		type(signup, R.id.detail_name, "王女士");
		click(signup, R.id.detail_submit);
		assertEquals("请填写手机号码，以便我们能够联系到您。", ShadowToast.getTextOfLatestToast());
		type(signup, R.id.detail_tel, "12345");
		click(signup, R.id.detail_submit);
		assertEquals("请输入正确的手机号码，以便我们能够联系到您。", ShadowToast.getTextOfLatestToast());
		type(signup, R.id.detail_tel, "13900001111");
		click(signup, R.id.detail_submit);
		assertEquals("请填写学员1的姓名", ShadowToast.getTextOfLatestToast());
		fillStudent(signup, 0, "小明");
		((EditText) students.getChildAt(1).findViewById(R.id.detail_name)).setText("小红");
		click(signup, R.id.detail_submit);
		assertEquals("请填写学员2的年级", ShadowToast.getTextOfLatestToast());
		fillStudent(signup, 1, "小红");

		click(signup, R.id.detail_submit);
		waitForToast("恭喜报名成功");
		// The order screen gets type 2 for an agency course and the stored out_trade_no as
		// trade_no.
		Intent order = next(signup);
		assertEquals(ActivityOrdersDetail.class.getName(), order.getComponent().getClassName());
		assertEquals(2, order.getIntExtra("type", -1));
		JsonObject stored = agencyOrder(301);
		assertEquals(stored.get("out_trade_no").getAsString(), order.getStringExtra("trade_no"));
		assertEquals(2, stored.get("purchase_nb").getAsInt());
		assertEquals("小红", stored.getAsJsonArray("students").get(1).getAsJsonObject().get("name").getAsString());
	}

	@Test
	public void buyAnActivityAndTheServersRefusals() {
		logIn();
		ActivitySignup signup = signupForActivity(401L);
		// The contact name is already filled in, so only the phone is typed.
		assertEquals("小明妈妈", text(signup, R.id.detail_name));
		assertEquals("(每人限购2份)", text(signup, R.id.detail_limit));
		type(signup, R.id.detail_tel, "13900001111");
		click(signup, R.id.detail_submit);
		waitForToast("恭喜报名成功");
		Intent order = next(signup);
		// Activity orders open the order screen with type 3.
		assertEquals(3, order.getIntExtra("type", -1));
		assertEquals(activityOrder(401).get("out_trade_no").getAsString(), order.getStringExtra("trade_no"));

		// The order just made for 401 is unpaid, so a second sign-up is refused. Each refusal
		// below is a different activity's reply shown as a dialog.
		assertRefused(401L, "您有未付款的该活动订单");
		assertRefused(405L, "该活动报名未到开始时间");
		assertRefused(406L, "该活动报名已结束");
		assertRefused(407L, "该活动报名人数已满");
		// Two places of a free activity, then one more is over the limit of two a person.
		signup = signupForActivity(403L);
		type(signup, R.id.detail_tel, "13900001111");
		clickText(signup, " + ");
		click(signup, R.id.detail_submit);
		waitForToast("恭喜报名成功");
		assertRefused(403L, "该活动报名超过单人上限");
	}

	@Test
	public void mySignedUpActivities() {
		logIn();
		Intent mine = new Intent(app, ActivityMyFestivalListShow.class).putExtra("flage", true);
		final ActivityMyFestivalListShow none = start(ActivityMyFestivalListShow.class, mine);
		waitFor("the empty view", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return none.findViewById(R.id.no_data_background).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("您还没报名过活动呢~", text(none, R.id.no_data_background_text));
		assertEquals("报名的活动", text(none, R.id.main_top_title));

		ActivitySignup signup = signupForActivity(403L);
		type(signup, R.id.detail_tel, "13900001111");
		click(signup, R.id.detail_submit);
		waitForToast("恭喜报名成功");
		ActivityMyFestivalListShow list = start(ActivityMyFestivalListShow.class, mine);
		waitForRows(list, R.id.activity_enter_activity_listview, 1);
		assertEquals(Arrays.asList("小学升初中讲座"), texts(list, R.id.activity_enter_activity_listview, R.id.activity_titleview));
		assertEquals(View.GONE, list.findViewById(R.id.no_data_background).getVisibility());
		rows(listIn(list, R.id.activity_enter_activity_listview)).get(0).performClick();
		assertEquals(403L, next(list).getLongExtra("activity_id", 0));
	}

	@Test
	public void shareAnActivityThatDoesNotHappen() {
		ActivityActivityDetail3 detail = startDetail(401L);
		findText(detail, "分享").performClick();
		idle();
		assertTrue(detail.sharePopup.isShowing());
		detail.sharePopup.getContentView().findViewById(R.id.activity_share_weichart).performClick();
		idle();
		assertTrue(!detail.sharePopup.isShowing());
		assertTrue(!"分享成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	private void assertRefused(long activityId, String message) {
		// A refused sign-up keeps the screen open, so the data can be changed and sent again.
		ActivitySignup signup = signupForActivity(activityId);
		type(signup, R.id.detail_tel, "13900001111");
		click(signup, R.id.detail_submit);
		waitForDialog(message);
		assertTrue(!signup.isFinishing());
	}

	private Intent courseIntent(long id) {
		return new Intent(app, ActivityCourseIntroduction.class).putExtra("courseid", id);
	}

	private ActivityActivityDetail3 startDetail(long id) {
		final ActivityActivityDetail3 detail = start(ActivityActivityDetail3.class,
				new Intent(app, ActivityActivityDetail3.class).putExtra("activity_id", id));
		// The detail's list holds one row, the activity page, once its reply is in.
		waitForRows(detail, R.id.listview, 1);
		return detail;
	}

	/** Opens the sign-up screen from the activity's detail, as "我要报名" does. */
	private ActivitySignup signupForActivity(long id) {
		ActivityActivityDetail3 detail = startDetail(id);
		click(detail, R.id.detail_signup);
		return (ActivitySignup) startNext(detail);
	}

	/** Opens the sign-up screen from the course's page, as "我要报名" does. */
	private Activity signupFromCourse(long id) {
		ActivityCourseIntroduction course = start(ActivityCourseIntroduction.class, courseIntent(id));
		waitForRows(course, R.id.pullto_listview, 1);
		click(course, R.id.tutor_product_detail_signup);
		return startNext(course);
	}

	private static void fillContact(ActivitySignup signup) {
		type(signup, R.id.detail_name, "王女士");
		type(signup, R.id.detail_tel, "13900001111");
	}

	/** Types the student's name and picks the first grade of the grade picker. */
	private void fillStudent(ActivitySignup signup, int index, String name) {
		// Student blocks sit in detail_info in place order. The grade picker opens as the app's
		// latest popup, and select_submit takes its first choice.
		View student = ((LinearLayout) signup.findViewById(R.id.detail_info)).getChildAt(index);
		((EditText) student.findViewById(R.id.detail_name)).setText(name);
		student.findViewById(R.id.detail_grade).performClick();
		idle();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.select_submit).performClick();
		idle();
	}

	private JsonObject agencyOrder(long courseId) {
		return order("agency", courseId);
	}

	private JsonObject activityOrder(long activityId) {
		return order("activity", activityId);
	}

	private JsonObject order(String kind, long id) {
		JsonObject found = null;
		// The last matching order is kept, so with several orders for one item the newest is
		// returned. None fails the test.
		for (JsonObject o : server.store().orders()) {
			if (kind.equals(o.get("kind").getAsString()) && id == o.get("item_id").getAsLong()) {
				found = o;
			}
		}
		assertNotNull("an order for " + kind + " " + id, found);
		return found;
	}

	/** Logs in (again, as a later session does) and waits for the main screen to take the new counts. */
	private void logInAgain() {
		// The counts object is compared by identity, so a new object from the login reply ends the
		// wait even if its values are equal.
		final Object before = DataCener.getInstance().getBehaviourCount();
		logIn();
		waitFor("the session's counts", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return DataCener.getInstance().getBehaviourCount() != before;
			}
		});
	}

	private List<String> pictures(ActivityCourseStyle gallery) {
		final GridView grid = gridIn(gallery);
		waitFor("the pictures", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Cells exist only after the picture reply, so the adapter must hold items before
				// the grid is laid out.
				return grid.getAdapter().getCount() > 0;
			}
		});
		List<String> out = new ArrayList<String>();
		for (View cell : children(grid)) {
			String url = String.valueOf(cell.findViewById(R.id.item_grida_image).getTag());
			out.add(url.substring(url.lastIndexOf('/') + 1));
		}
		return out;
	}

	private static GridView gridIn(ActivityCourseStyle gallery) {
		return ((PullToRefreshGridView) gallery.findViewById(R.id.pullto_listview)).getRefreshableView();
	}

	private static Callable<Boolean> hasChildren(final View root, final int id, final int count) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Meant for waitFor: checks the child count of the view group with the id under
				// root.
				return ((ViewGroup) root.findViewById(id)).getChildCount() == count;
			}
		};
	}

	private JsonObject follow(String type, long id) {
		for (JsonObject f : server.store().follows()) {
			// Returns the store's follow of the given kind and target id, or null when there is
			// none.
			if (type.equals(f.get("collect_type").getAsString()) && id == f.get("becollect_id").getAsLong()) {
				return f;
			}
		}
		return null;
	}

	private static Intent next(Activity a) {
		// getNextStartedActivity removes the Intent, so each call checks a newer one, and a
		// missing start fails the test.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertNotNull("a screen was started", next);
		return next;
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
		// Laying out 480×2000 creates the visible rows as children. A row beyond that height would
		// not be found.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 2000);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (tag.equals(row.getTag())) {
				// A child's index plus the first visible position gives its adapter position,
				// which performItemClick needs along with its item id.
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
		// 40000 pixels is tall enough to lay out every loaded row. Positions inside the headers or
		// footers are dropped: with one header, ten items and one footer, the count is 12 and
		// positions 1 to 10 are kept.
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

	private static List<View> children(AbsListView list) {
		// Unlike rows(), no header or footer is removed; the galleries' GridView has none.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 40000);
		List<View> out = new ArrayList<View>();
		for (int i = 0; i < list.getChildCount(); i++) {
			out.add(list.getChildAt(i));
		}
		return out;
	}

	private static ListView listIn(Activity a, int id) {
		View v = a.findViewById(id);
		// The pull-to-refresh views wrap the real ListView, which is unwrapped; a plain ListView
		// is returned as it is.
		return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
	}

	/** The texts of the view with the given id in each row of the list. */
	private static List<String> texts(Activity a, int listId, int textId) {
		List<String> out = new ArrayList<String>();
		for (View row : rows(listIn(a, listId))) {
			out.add(text(row, textId));
		}
		return out;
	}

	private static void waitForRows(final Activity a, final int listId, final int count) {
		waitFor(count + " rows", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Each check lays the list out again, so rows that arrived since the last check
				// are counted.
				return rows(listIn(a, listId)).size() == count;
			}
		});
	}

	/** Scrolls the list to its end and lets go, as a user does to load more. */
	private static void scrollToEnd(PullToRefreshListView refresh) {
		// The full-height layout makes the last loaded row visible, so the scroll stop that
		// follows happens at the end of the list and asks for the next page.
		rows(refresh.getRefreshableView());
		refresh.onScrollStateChanged(refresh.getRefreshableView(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		idle();
	}

}
