/*
 * Drives the tutor screens under Robolectric against the server that AppTestCase provides: picking
 * a subject, browsing and filtering the tutor list, and a tutor's profile with its follow button
 * and impression labels. It also covers booking, chat and messages from the profile, a tutor
 * course, and the review list with its four tabs. Each test starts a screen with the Intent extras
 * its caller would send. It then peeks at or takes the next started Intent, or launches it with
 * startNext to carry on. Server replies come after a screen starts, so results are checked through
 * waitFor conditions that read the rows the adapters build. Edits to server.store() are made while
 * holding the store as the lock.
 */
package com.lorvador.bemyteacher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hzganggangparents.R;
import com.lorvador.bemyteacher.AppTestCase;
import com.lorvador.bemyteacher.activity.agency.ActivitySelectSubject;
import com.lorvador.bemyteacher.activity.agency.ActivityTeacherList;
import com.lorvador.bemyteacher.activity.chat.ActivityChat;
import com.lorvador.bemyteacher.activity.course.ActivityParentBooking;
import com.lorvador.bemyteacher.activity.info.ActivityEvaluationList;
import com.lorvador.bemyteacher.activity.mycenter.ActivityPersonalInfo;
import com.lorvador.bemyteacher.activity.other.ActivityParentLeaveMessage;
import com.lorvador.bemyteacher.bean.infobean.PActivityListDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyCourseDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherCourseDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherDetialInfoBean;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class TutorJobsTest extends AppTestCase {

	@Test
	public void pickASubjectOpensTheTutorList() {
		ActivitySelectSubject pick = start(ActivitySelectSubject.class);
		// The picker has two levels: tapping the group 初中 fills list_child with that group's
		// subjects, and clickRow then picks one by its adapter item.
		clickText(pick.findViewById(R.id.doubleListLayout), "初中");
		ListView subjects = (ListView) pick.findViewById(R.id.list_child);
		clickRow(subjects, "初中数学");

		// peekNextStartedActivity leaves the Intent queued, so startNext below can still launch
		// the tutor list from it.
		Intent next = shadowOf(pick).peekNextStartedActivity();
		assertEquals(ActivityTeacherList.class.getName(), next.getComponent().getClassName());
		assertEquals("600202", next.getStringExtra("subjectNum"));
		assertEquals("初中数学", next.getStringExtra("subject"));
		assertEquals("初中", next.getStringExtra("subjectGroup"));
		final ActivityTeacherList list = (ActivityTeacherList) startNext(pick);
		final ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pulltorefresh)).getRefreshableView();
		// The rows only appear once the list's request is answered, so the test waits for any name
		// before comparing the whole list.
		waitFor("the tutors of 初中数学", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return names(rows).size() > 0;
			}
		});
		assertEquals("初中数学", text(list, R.id.tutor_title));
		assertEquals(List.of("王老师", "赵老师"), names(rows));
	}

	@Test
	public void browseTutorsWithFilters() {
		// The ten extra tutors are added before the screen starts, so its first page request
		// already finds them.
		addMathTutors();
		Intent intent = new Intent(app, ActivityTeacherList.class);
		intent.putExtra("subjectNum", "600102");
		intent.putExtra("subject", "小学数学");
		intent.putExtra("subjectGroup", "小学");
		final ActivityTeacherList list = start(ActivityTeacherList.class, intent);
		final PullToRefreshListView pull = (PullToRefreshListView) list.findViewById(R.id.pulltorefresh);
		final ListView rows = pull.getRefreshableView();
		// The subject now has eleven tutors (王老师 and the ten added). Only ten come on the first
		// page, so the footer does not yet show the end-of-list text.
		waitForRows(rows, 10);
		assertEquals("王老师", names(rows).get(0));
		// A null convertView makes the adapter build a fresh row for position 0, the first tutor.
		View first = rows.getAdapter().getView(0, null, rows);
		assertEquals("好评:98%", ((TextView) first.findViewById(R.id.attention_item_percent)).getText().toString());
		assertNull(findText(footer(rows), "没有更多老师了～"));

		// scrolling to the end loads the last tutor and ends the list
		rows.setSelection(9);
		// The wait lets the layout catch up, so index 9 is really the last visible row before the
		// scroll stop is reported.
		waitFor("the list to scroll", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows.getLastVisiblePosition() >= 9;
			}
		});
		// The list's scroll listener is called directly with SCROLL_STATE_IDLE, as when a finger
		// lets go at the end; the wait for eleven rows shows this loads the next page.
		pull.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitForRows(rows, 11);
		assertNotNull(findText(footer(rows), "没有更多老师了～"));

		// 性别: 男 keeps the five men
		click(list, R.id.top_condition_layout3);
		clickRow((ListView) list.findViewById(R.id.single_listView), "男");
		waitForRows(rows, 5);
		assertEquals(List.of("数学老师0", "数学老师2", "数学老师4", "数学老师6", "数学老师8"), names(rows));

		// 区域: 上城区 has none of them: the empty state shows
		click(list, R.id.top_condition_layout2);
		clickRow((ListView) list.findViewById(R.id.single_listView), "上城区");
		waitFor("the empty state", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.findViewById(R.id.main_list_img).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(0, names(rows).size());

		// 区域: 西湖区 brings them back; a row opens the tutor's profile
		click(list, R.id.top_condition_layout2);
		clickRow((ListView) list.findViewById(R.id.single_listView), "西湖区");
		waitForRows(rows, 5);
		assertEquals(View.GONE, list.findViewById(R.id.main_list_img).getVisibility());
		// Position 1 is 数学老师2, the second man. Its Intent carries tutorid 100+2 = 102 and
		// publishid 1002, the course_id 1000+2 of its one course.
		rows.getAdapter().getView(1, null, rows).performClick();
		Intent profile = shadowOf(list).getNextStartedActivity();
		assertEquals(ActivityTProductDetail3.class.getName(), profile.getComponent().getClassName());
		assertEquals(102L, profile.getLongExtra("tutorid", -1));
		assertEquals(1002L, profile.getLongExtra("publishid", -1));
	}

	@Test
	public void tutorProfileFollowAndLabels() {
		final ActivityTProductDetail3 profile = startProfile(1L, 101L);
		final ListView page = (ListView) profile.findViewById(R.id.listview);
		assertEquals("王老师", shown(page, R.id.product_detail_name));
		assertEquals("98%", shown(page, R.id.product_detail_haoping));
		assertEquals("编号:T0001", shown(page, R.id.product_detail_id));
		// Each label shows its name with its count in brackets; that text is how the later taps
		// find a label.
		assertNotNull(findInList(page, "认真负责(3)"));

		// not logged in: following asks to log in first, and a label tap opens the login screen
		click(profile, R.id.product_detail_collect);
		assertEquals("亲，如需关注老师请先登录！", dialogText());
		findInList(page, "耐心细致(2)").performClick();
		assertEquals(ActivityLogin.class.getName(),
				shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

		logIn();
		click(profile, R.id.product_detail_collect);
		waitFor("the follow", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "关注成功，请到“我的”查看。".equals(dialogText());
			}
		});
		// becollect_id is the followed tutor's id. collect_type "0" is the value stored for a
		// tutor, where AgencyJobsTest expects "2" for an agency and "3" for an agency course.
		assertEquals(1, server.store().all("follows", "becollect_id", 1).size());
		assertEquals("0", server.store().all("follows", "becollect_id", 1).get(0).get("collect_type").getAsString());
		assertEquals("1", shown(page, R.id.product_detail_follow));

		// A second tap on the same button removes the follow row again.
		click(profile, R.id.product_detail_collect);
		waitForToast("取消成功");
		assertEquals(0, server.store().all("follows", "becollect_id", 1).size());
		assertEquals("0", shown(page, R.id.product_detail_follow));

		// A logged-in tap adds one to the label: 耐心细致 goes from 2 to 3 on screen, and so does
		// impress_label_nb of label 2 of tutor 1 in the store.
		findInList(page, "耐心细致(2)").performClick();
		waitFor("the label count", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return findInList(page, "耐心细致(3)") != null;
			}
		});
		assertEquals(3, label(1L, 2L).get("impress_label_nb").getAsInt());

		// three taps a day: the fourth is refused and the label can be tapped again
		for (int n = 4; n <= 5; n++) {
			findInList(page, "耐心细致(" + (n - 1) + ")").performClick();
			final String counted = "耐心细致(" + n + ")";
			waitFor("the label count " + n, new Callable<Boolean>() {
				@Override
				public Boolean call() {
					return findInList(page, counted) != null;
				}
			});
		}
		// This is the fourth tap in the test. The label disables itself at once; once the refusal
		// dialog is up it is enabled again, and the stored count stays at 5.
		final View last = findInList(page, "耐心细致(5)");
		last.performClick();
		assertFalse(last.isEnabled());
		waitFor("the daily limit", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "呜呜~今日贴标签的次数已经用完啦~".equals(dialogText());
			}
		});
		assertTrue(last.isEnabled());
		assertEquals(5, label(1L, 2L).get("impress_label_nb").getAsInt());
	}

	@Test
	public void profileOfATutorWithoutCoursesAddressOrListedEducation() {
		// The tutor is edited under the store's lock before the profile asks for him.
		synchronized (server.store()) {
			JsonObject tutor = server.store().find("tutors", "tutorid", 1);
			tutor.remove("courselist");
			tutor.remove("address");
			// With no course list, no address and this cultural_level, the profile still opens:
			// the address and education lines show only their captions.
			tutor.addProperty("cultural_level", "300503");
		}
		ListView page = (ListView) startProfile(1L, -1L).findViewById(R.id.listview);
		assertEquals("现住址:", shown(page, R.id.product_detail_curaddress));
		assertEquals("学历:", shown(page, R.id.product_detail_xueli));
		assertNotNull(findInList(page, "辅导三年级数学一年"));
	}

	@Test
	public void bookChatOrLeaveAMessageFromTheProfile() {
		synchronized (server.store()) {
			// An empty nickname makes the chat button ask for personal info first. Tutor 6 gets an
			// empty course list so the end of the test can show the no-course toast.
			server.store().user(PHONE).addProperty("nickname", "");
			server.store().find("tutors", "tutorid", 6).add("courselist", new JsonArray());
		}
		logIn();
		// no nickname yet: chat asks for the basic information first
		ActivityTProductDetail3 profile = startProfile(1L, 101L);
		// Clicking by text under android.R.id.content searches the whole screen, including the
		// bottom buttons.
		clickText(profile.findViewById(android.R.id.content), "聊天");
		assertEquals("请完善您的基本信息！", dialogText());
		confirmDialog();
		assertEquals(ActivityPersonalInfo.class.getName(),
				shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

		// booking hands the tutor with his courses to the booking screen
		clickText(profile.findViewById(android.R.id.content), "预约");
		// peek keeps the Intent for startNext. The booking screen gets the whole tutor bean, with
		// his courses, as the Serializable extra "product".
		Intent booking = shadowOf(profile).peekNextStartedActivity();
		assertEquals(ActivityParentBooking.class.getName(), booking.getComponent().getClassName());
		PViewTeacherDetialInfoBean product = (PViewTeacherDetialInfoBean) booking.getSerializableExtra("product");
		assertEquals(Long.valueOf(101), product.getCourselist().get(0).getCourse_id());
		Activity book = startNext(profile);
		assertEquals("小学数学", text(book, R.id.parent_booking_subject));

		// leave a message for the tutor
		clickText(profile.findViewById(android.R.id.content), "留言");
		// getNextStartedActivity removes this Intent from the queue, so the chat check below reads
		// the chat Intent and not the message one.
		Intent message = shadowOf(profile).getNextStartedActivity();
		assertEquals(ActivityParentLeaveMessage.class.getName(), message.getComponent().getClassName());
		assertEquals(1L, message.getLongExtra("tutorid", -1));

		// with a nickname the chat opens with the tutor
		synchronized (server.store()) {
			server.store().user(PHONE).addProperty("nickname", "小明妈妈");
		}
		logIn();
		waitFor("the new nickname", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "小明妈妈".equals(DataCener.getInstance().getParentInfo().getNickname());
			}
		});
		clickText(profile.findViewById(android.R.id.content), "聊天");
		// The chat Intent carries the tutor's nickname, his pushuserid and his tutorid.
		Intent chat = shadowOf(profile).getNextStartedActivity();
		assertEquals(ActivityChat.class.getName(), chat.getComponent().getClassName());
		assertEquals("王老师", chat.getStringExtra("nickname"));
		assertEquals("t1", chat.getStringExtra("pushuserid"));
		assertEquals(1L, chat.getLongExtra("tutorid", -1));

		// a tutor without courses can't be booked
		ActivityTProductDetail3 noCourses = startProfile(6L, -1L);
		clickText(noCourses.findViewById(android.R.id.content), "预约");
		// A tutor with an empty course list gets a toast and no screen is started, so the queue
		// stays empty.
		assertEquals("该老师未发布任何课程", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(noCourses).getNextStartedActivity());
	}

	@Test
	public void tutorCourseWithItsReviews() {
		ActivityTProductDetail3 profile = startProfile(1L, 101L);
		// product_detail_course holds one child per course, and the first child opens course 101.
		ViewGroup courses = (ViewGroup) findInList((ListView) profile.findViewById(R.id.listview), R.id.product_detail_course);
		courses.getChildAt(0).performClick();
		// idle runs the click's queued work, so the course screen's Intent is there for startNext.
		idle();
		final ActivityTCourseDetail course = (ActivityTCourseDetail) startNext(profile);
		final ListView page = ((PullToRefreshListView) course.findViewById(R.id.pullto_listview)).getRefreshableView();
		// Both must show before checking: the 查看更多评价 link and the count of three reviews.
		waitFor("the course and its reviews", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "查看更多评价".equals(shown(page, R.id.product_detail_more))
						&& "家长评价(3)".equals(shown(page, R.id.product_detail_evaluation));
			}
		});
		assertEquals("王老师", shown(page, R.id.teacher_name_option_text));
		assertEquals("小学数学", shown(page, R.id.product_detail_subject));
		assertEquals("￥80", shown(page, R.id.product_detail_price));
		// The inline review area holds one child per review, three here.
		assertEquals(3, ((ViewGroup) findInList(page, R.id.product_detail_evaluationlayout)).getChildCount());

		findInList(page, R.id.product_detail_more).performClick();
		final ActivityEvaluationList reviews = (ActivityEvaluationList) startNext(course);
		// The tab captions come from the course's counts: 3 in all = 2 good + 1 middle + 0 bad.
		assertEquals("全部(3)", text(reviews, R.id.switch_option_text1));
		assertEquals("好评(2)", text(reviews, R.id.switch_option_text2));
		assertEquals("中评(1)", text(reviews, R.id.switch_option_text3));
		assertEquals("差评(0)", text(reviews, R.id.switch_option_text4));
		waitForReviews(reviews, "还可以，有时会迟到几分钟。", "很负责，每次都布置练习。", "王老师讲课很清楚，孩子很喜欢。");

		// Each tab reloads with its own filter. Tab 4 (差评) shows none, and going back to tab 1
		// brings back all three in the same order.
		click(reviews, R.id.switch_option2);
		waitForReviews(reviews, "很负责，每次都布置练习。", "王老师讲课很清楚，孩子很喜欢。");
		click(reviews, R.id.switch_option3);
		waitForReviews(reviews, "还可以，有时会迟到几分钟。");
		click(reviews, R.id.switch_option4);
		waitForReviews(reviews);
		click(reviews, R.id.switch_option1);
		waitForReviews(reviews, "还可以，有时会迟到几分钟。", "很负责，每次都布置练习。", "王老师讲课很清楚，孩子很喜欢。");

		// the course is booked on its own
		logIn();
		// From the course page the booking screen gets only that course, under the extra "course",
		// not the tutor bean.
		clickText(course.findViewById(android.R.id.content), "预约");
		Intent booking = shadowOf(course).peekNextStartedActivity();
		assertEquals(ActivityParentBooking.class.getName(), booking.getComponent().getClassName());
		assertEquals(Long.valueOf(101), ((PViewTeacherCourseDetailInfoBean) booking.getSerializableExtra("course")).getCourse_id());
		assertEquals("小学数学", text(startNext(course), R.id.parent_booking_subject));
	}

	@Test
	public void readReviewsOfCoursesAgenciesAndActivities() {
		// bean() sets only the four counts the tabs show. startReviews puts the bean under a key
		// naming the kind of item that id 103 belongs to.
		ActivityEvaluationList reviews = startReviews("bean", 103, bean(PViewTeacherCourseDetailInfoBean.class, 1, 1, 0, 0));
		waitForReviews(reviews, "英语发音很标准。");
		click(reviews, R.id.switch_option4);
		waitForReviews(reviews);

		// Agency course 301 has two reviews, one good and one bad, so tab 4 keeps only 班级人数有点多。.
		reviews = startReviews("agencycoursebean", 301, bean(PAgencyCourseDetailInfoBean.class, 2, 1, 0, 1));
		waitForReviews(reviews, "班级人数有点多。", "课程很有趣，孩子进步明显。");
		click(reviews, R.id.switch_option4);
		waitForReviews(reviews, "班级人数有点多。");

		// an agency's reviews take in those of its courses
		reviews = startReviews("agency", 201, bean(PAgencyDetailInfoBean.class, 3, 1, 1, 1));
		waitForReviews(reviews, "班级人数有点多。", "课程很有趣，孩子进步明显。", "环境不错，停车不太方便。");
		click(reviews, R.id.switch_option3);
		waitForReviews(reviews, "环境不错，停车不太方便。");

		reviews = startReviews("activity", 401, bean(PActivityListDetailInfoBean.class, 1, 1, 0, 0));
		waitForReviews(reviews, "孩子玩得很开心。");
		click(reviews, R.id.switch_option3);
		waitForReviews(reviews);
		click(reviews, R.id.switch_option2);
		waitForReviews(reviews, "孩子玩得很开心。");
	}

	// ---- helpers ----

	/** Ten more tutors (ids 100-109, men at even ids) teaching 小学数学 in 西湖区, after 王老师's. */
	private void addMathTutors() {
		// Each new tutor is a deep copy of the first stored tutor, so it keeps all his fields and
		// only the id, name, sex and course change. A plain reference would make all ten the same
		// object.
		synchronized (server.store()) {
			List<JsonObject> tutors = server.store().table("tutors");
			for (int i = 0; i < 10; i++) {
				JsonObject t = tutors.get(0).deepCopy();
				t.addProperty("tutorid", 100 + i);
				t.addProperty("nickname", "数学老师" + i);
				t.addProperty("sex", i % 2 == 0 ? "0" : "1");
				JsonObject course = new JsonObject();
				// The course ids (1000+i), prices (60+i) and sold hours (i) differ per tutor.
				// Subject 600102 is the one browseTutorsWithFilters opens the list with.
				course.addProperty("course_id", 1000 + i);
				course.addProperty("teachingsubject", "600102");
				course.addProperty("price", 60 + i);
				course.addProperty("teachingmethod", "0");
				course.addProperty("teachingtime", "06");
				course.addProperty("soldclasshour", i);
				JsonArray courses = new JsonArray();
				courses.add(course);
				t.add("courselist", courses);
				// The copies are added to the list table() returned, after the existing tutors.
				tutors.add(t);
			}
		}
	}

	private static void waitForRows(final ListView rows, final int count) {
		waitFor(count + " rows", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// names only counts rows with a teacher name view, so the paging footer and any
				// header are not counted.
				return names(rows).size() == count;
			}
		});
	}

	private ActivityTProductDetail3 startProfile(long tutorId, long publishId) {
		Intent intent = new Intent(app, ActivityTProductDetail3.class);
		intent.putExtra("tutorid", tutorId);
		intent.putExtra("publishid", publishId);
		final ActivityTProductDetail3 profile = start(ActivityTProductDetail3.class, intent);
		final ListView page = (ListView) profile.findViewById(R.id.listview);
		// The name and the labels can appear at different times, so the wait needs both, with at
		// least one label child.
		waitFor("the profile and its labels", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				View labels = findInList(page, R.id.product_detail_labellayout);
				return findInList(page, R.id.product_detail_name) != null
						&& labels != null && ((ViewGroup) labels).getChildCount() > 0;
			}
		});
		return profile;
	}

	private JsonObject label(long tutorId, long labelId) {
		synchronized (server.store()) {
			// Scans the tutor's labels array for impress_label_id; a missing label fails the test
			// instead of returning null.
			for (com.google.gson.JsonElement l : server.store().find("tutors", "tutorid", tutorId).getAsJsonArray("labels")) {
				if (l.getAsJsonObject().get("impress_label_id").getAsLong() == labelId) {
					return l.getAsJsonObject();
				}
			}
		}
		throw new AssertionError("no label " + labelId);
	}

	/** The text of the view with the id among the list's rows (header and footer included). */
	private static String shown(ListView list, int id) {
		return ((TextView) findInList(list, id)).getText().toString();
	}

	/**
	 * Every adapter position, header and footer included, is built afresh with a null convertView,
	 * and the first view with the id is returned. The result is null when the adapter is null or
	 * no row has the id. The view is not the one on screen, but clicks on it still reach the
	 * screen, as the label and course taps here show.
	 */
	private static View findInList(ListView list, int id) {
		ListAdapter a = list.getAdapter();
		for (int i = 0; a != null && i < a.getCount(); i++) {
			View v = a.getView(i, null, list).findViewById(id);
			if (v != null) {
				return v;
			}
		}
		return null;
	}

	/**
	 * Same scan as the id version, but matches by text through findText, so a label whose count
	 * changed is no longer found under its old text.
	 */
	private static View findInList(ListView list, String text) {
		ListAdapter a = list.getAdapter();
		for (int i = 0; a != null && i < a.getCount(); i++) {
			View v = findText(a.getView(i, null, list), text);
			if (v != null) {
				return v;
			}
		}
		return null;
	}

	/** A detail bean with the review counts its screen got from the server. */
	private static <T extends Serializable> T bean(Class<T> type, long all, long good, long mid, long bad) {
		// Gson maps these four properties onto the bean's fields of the same names; every other
		// field keeps its default.
		JsonObject o = new JsonObject();
		o.addProperty("evaluation_nb", all);
		o.addProperty("evaluation_perfect_nb", good);
		o.addProperty("evaluation_notbad_nb", mid);
		o.addProperty("evaluation_bad_nb", bad);
		return new Gson().fromJson(o, type);
	}

	/** Opens the reviews as the detail screens do: the id under "courseid" and the detail bean. */
	private ActivityEvaluationList startReviews(String key, long id, Serializable detail) {
		Intent intent = new Intent(app, ActivityEvaluationList.class);
		// The id always goes under "courseid", whatever kind of item it is; the kind is told by
		// the key of the bean.
		intent.putExtra("courseid", id);
		intent.putExtra(key, detail);
		return start(ActivityEvaluationList.class, intent);
	}

	/** Waits until the review list shows exactly these review texts, in order. */
	private static void waitForReviews(Activity screen, String... texts) {
		final ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pullto_listview)).getRefreshableView();
		final List<String> want = List.of(texts);
		// Rows without a detail_content view, such as the refresh footer, are skipped. With no
		// texts given, the wait passes only when no review shows.
		waitFor("the reviews " + want, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				List<String> shown = new ArrayList<>();
				ListAdapter a = list.getAdapter();
				for (int i = 0; i < a.getCount(); i++) {
					TextView content = (TextView) a.getView(i, null, list).findViewById(R.id.detail_content);
					if (content != null) {
						shown.add(content.getText().toString());
					}
				}
				return want.equals(shown);
			}
		});
	}

	/** The tutor names the list's rows show. */
	private static List<String> names(ListView list) {
		List<String> out = new ArrayList<>();
		ListAdapter a = list.getAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			View row = a.getView(i, null, list);
			TextView name = (TextView) row.findViewById(R.id.attention_item_teachername);
			if (name != null) {
				out.add(name.getText().toString());
			}
		}
		return out;
	}

	/** The list's last row: its paging footer. */
	private static View footer(ListView list) {
		ListAdapter a = list.getAdapter();
		// getView is called for the last adapter position, where the list keeps its paging footer.
		return a.getView(a.getCount() - 1, null, list);
	}

	/** Clicks the row of an AdapterView whose item is the given text, as a tap on it does. */
	private static void clickRow(ListView list, String item) {
		ListAdapter a = list.getAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			// Items are compared with equals, so this works only for adapters whose items are the
			// shown Strings. The index is passed as both the position and the view's position, and
			// idle runs the listener's work before returning.
			if (item.equals(a.getItem(i))) {
				list.performItemClick(a.getView(i, null, list), i, a.getItemId(i));
				idle();
				return;
			}
		}
		// No matching row fails the test at once, instead of clicking nothing.
		throw new AssertionError("no row " + item);
	}

}
