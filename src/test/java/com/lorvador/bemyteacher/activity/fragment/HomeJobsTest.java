/*
 * Robolectric tests that drive the home screen of the main activity against a local test server.
 * They seed or change the server's store tables (banners_top, banners_bottom, recommended,
 * teacher_requests), then check what the screen shows, which screen each tap opens, and what gets
 * stored. Most tests start with openHome, which returns only once both banner pagers and the
 * recommended list are loaded and the list's first automatic refresh has ended. Rows added to a
 * table before openHome are loaded at start. Rows added afterwards appear only after pullDown.
 * clickPage and assertOpened pair each tap with the single intent it produced.
 */
package com.lorvador.bemyteacher.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hzganggangparents.R;
import com.lorvador.bemyteacher.AppTestCase;
import com.lorvador.bemyteacher.activity.ActivityGiveMe;
import com.lorvador.bemyteacher.activity.ActivityLogin;
import com.lorvador.bemyteacher.activity.ActivityTCourseDetail;
import com.lorvador.bemyteacher.activity.ActivityTProductDetail3;
import com.lorvador.bemyteacher.activity.MainActivityParent;
import com.lorvador.bemyteacher.activity.agency.ActivityActivityDetail3;
import com.lorvador.bemyteacher.activity.agency.ActivityAgencyDetail2;
import com.lorvador.bemyteacher.activity.agency.ActivityCourseIntroduction;
import com.lorvador.bemyteacher.activity.agency.ActivityFestivalListShow;
import com.lorvador.bemyteacher.activity.agency.ActivitySelectOrganization;
import com.lorvador.bemyteacher.activity.agency.ActivitySelectSubject;
import com.lorvador.bemyteacher.activity.mycenter.ActivityPersonalInfo;
import com.lorvador.bemyteacher.activity.setup.ActivityAllVideo;
import com.lorvador.bemyteacher.activity.start.ActivitySplash;
import com.lorvador.bemyteacher.view.HomePageItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

public class HomeJobsTest extends AppTestCase {

	@Test
	public void homeShowsBannersAndCardsAndPullRefreshesThem() {
		final MainActivityParent main = openHome();
		assertEquals("杭州市", text(main, R.id.main_list_selectcity));
		ViewPager second = (ViewPager) main.findViewById(R.id.main_index_viewpager1);
		// The lower pager is expected to hold five pages from the seeded banners_bottom rows.
		assertEquals(5, second.getAdapter().getCount());
		// The parent layout is kept before the close tap because that layout, not the pager, is
		// what gets hidden.
		View secondLayout = (View) second.getParent();
		assertEquals(View.VISIBLE, secondLayout.getVisibility());
		assertNotNull(findText(main.findViewById(R.id.pulltorefresh), "名师推荐"));
		assertNotNull(findText(main.findViewById(R.id.pulltorefresh), "小学数学"));

		// the server gets a new banner and a new group; pulling the list down shows them
		JsonObject banner = server.store().table("banners_top").get(0).deepCopy();
		server.store().table("banners_top").add(banner);
		JsonObject group = server.store().table("recommended").get(0).deepCopy();
		group.addProperty("recommend_title", "暑期特惠");
		// The copy goes in at index 0 with a fresh title so it can be found by text once the list
		// reloads.
		server.store().table("recommended").add(0, group);
		pullDown(main.findViewById(R.id.pulltorefresh));
		// The pulled refresh finishes later, so the test waits for the new title instead of
		// asserting at once.
		waitFor("the new group", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return findText(main.findViewById(R.id.pulltorefresh), "暑期特惠") != null;
			}
		});
		// The top pager grows from five seeded pages to six after the refresh.
		assertEquals(6, topBanner(main).getAdapter().getCount());

		// the banner over the list can be closed
		click(main, R.id.main_index_viewpagerclose);
		assertEquals(View.GONE, secondLayout.getVisibility());
	}

	@Test
	public void withoutTheServerKeyTheMainScreenGoesBackToTheSplash() {
		// The activity is started directly rather than through startApp, so the splash's /config
		// step has not run first.
		MainActivityParent main = start(MainActivityParent.class);
		assertTrue(main.isFinishing());
		assertOpened(main, ActivitySplash.class, null, null);
	}

	@Test
	public void bannersAndCardsOpenTheirScreens() {
		// These rows are added before openHome so they load at start. Top page 5 gets a
		// non-numeric jump_id, and bottom page 5 gets an absolute https URL.
		JsonObject bad = server.store().table("banners_top").get(0).deepCopy();
		bad.addProperty("jump_id", "abc");
		server.store().table("banners_top").add(bad);
		JsonObject https = server.store().table("banners_bottom").get(0).deepCopy();
		https.addProperty("jump_url", "https://127.0.0.1/video/promo.mp4");
		server.store().table("banners_bottom").add(https);
		MainActivityParent main = openHome();
		ViewPager top = topBanner(main);
		ViewPager second = (ViewPager) main.findViewById(R.id.main_index_viewpager1);

		// assertOpened takes the next started intent off the queue, so each check sees only the
		// intent from the tap just before it.
		clickPage(top, 0);
		assertOpened(main, ActivityTProductDetail3.class, "tutorid", 1L);
		clickPage(top, 1);
		assertOpened(main, ActivityTCourseDetail.class, "courseid", 101L);
		clickPage(top, 2);
		assertOpened(main, ActivityAgencyDetail2.class, "eduorgid", 201L);
		clickPage(top, 3);
		assertOpened(main, ActivityCourseIntroduction.class, "courseid", 301L);
		clickPage(top, 4);
		assertOpened(main, ActivityActivityDetail3.class, "activity_id", 401L);
		clickPage(top, 5);
		assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
		// Besides the error toast, the bad jump_id must start nothing at all.
		assertNull(shadowOf(main).getNextStartedActivity());

		clickPage(second, 0);
		Intent video = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		// A relative link is expected to open in a browser view, resolved against the test
		// server's port.
		assertEquals("http://127.0.0.1:" + server.getPort() + "/html/promo.html", video.getDataString());
		clickPage(second, 1);
		assertOpened(main, ActivityFestivalListShow.class, null, null);
		clickPage(second, 2);
		// Signed out, bottom page 2 redirects to login with a toast. After logIn below, the same
		// page opens the profile.
		assertOpened(main, ActivityLogin.class, null, null);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		clickPage(second, 3);
		assertOpened(main, ActivityAllVideo.class, null, null);
		clickPage(second, 4);
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://127.0.0.1:" + server.getPort() + "/html/about.html", page.getDataString());
		clickPage(second, 5);
		assertEquals("https://127.0.0.1/video/promo.mp4", shadowOf(main).getNextStartedActivity().getDataString());

		// a recommended card
		View card = findText(main.findViewById(R.id.pulltorefresh), "初中英语");
		// The text is nested inside the card, and the card's click opens the course, so the loop
		// climbs parents until it reaches the HomePageItem.
		while (!(card instanceof HomePageItem)) {
			card = (View) card.getParent();
		}
		assertTrue(card.performClick());
		assertOpened(main, ActivityTCourseDetail.class, "courseid", 104L);

		// signed in, the profile banner opens the profile
		logIn();
		clickPage(second, 2);
		assertOpened(main, ActivityPersonalInfo.class, null, null);
	}

	@Test
	public void quickEntriesOpenTheirScreens() {
		MainActivityParent main = openHome();
		View header = main.findViewById(R.id.pulltorefresh);
		// Each quick entry is found by its label and must open exactly one screen.
		findText(header, "找老师").performClick();
		assertOpened(main, ActivitySelectSubject.class, null, null);
		findText(header, "找机构").performClick();
		assertOpened(main, ActivitySelectOrganization.class, null, null);
		findText(header, "活动").performClick();
		assertOpened(main, ActivityFestivalListShow.class, null, null);
		findText(header, "帮我找老师").performClick();
		assertOpened(main, ActivityGiveMe.class, null, null);
		findText(header, "消防视频").performClick();
		Intent video = shadowOf(main).getNextStartedActivity();
		// The fire-safety video is launched by its MIME type, not by a component class.
		assertEquals("video/mp4", video.getType());
	}

	@Test
	public void findMeATeacherIsStored() {
		MainActivityParent main = openHome();
		findText(main.findViewById(R.id.pulltorefresh), "帮我找老师").performClick();
		final Activity giveMe = startNext(main);
		type(giveMe, R.id.giveme_name, "张女士");
		type(giveMe, R.id.giveme_phone, "13812345678");
		// A description of only spaces still counts as missing, so no request is sent.
		type(giveMe, R.id.giveme_edit, "  ");
		findText(giveMe.getWindow().getDecorView(), "提交").performClick();
		assertEquals("请您完善所需信息！", ShadowToast.getTextOfLatestToast());

		type(giveMe, R.id.giveme_edit, "找一位初二数学老师，周末上门");
		findText(giveMe.getWindow().getDecorView(), "提交").performClick();
		waitForToast("提交成功");
		// A successful submit closes the form and stores one row holding the three entered values.
		assertTrue(giveMe.isFinishing());
		List<JsonObject> stored = server.store().table("teacher_requests");
		assertEquals(1, stored.size());
		assertEquals("张女士", stored.get(0).get("contact_name").getAsString());
		assertEquals("13812345678", stored.get(0).get("contact_number").getAsString());
		assertEquals("找一位初二数学老师，周末上门", stored.get(0).get("description").getAsString());
	}

	/** A returning user's start: the splash loads /config and routes to the main screen. */
	private MainActivityParent openHome() {
		final MainActivityParent main = startApp();
		// The count is read before the wait starts. The home page counts as ready only when the
		// top pager shows every stored top banner, including rows a test added beforehand.
		final int banners = server.store().table("banners_top").size();
		waitFor("the home page", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				ViewPager top = topBanner(main);
				ViewPager second = (ViewPager) main.findViewById(R.id.main_index_viewpager1);
				return top.getAdapter() != null && top.getAdapter().getCount() == banners
						&& second.getAdapter() != null
						&& findText(main.findViewById(R.id.pulltorefresh), "名师推荐") != null;
			}
		});
		// the list's own first pull-refresh, half a second after it is shown, has ended too
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		waitFor("the first refresh to end", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !refreshing(main);
			}
		});
		return main;
	}

	/** The pull-to-refresh header says it is refreshing. */
	private static boolean refreshing(Activity main) {
		ViewGroup list = (ViewGroup) main.findViewById(R.id.pulltorefresh);
		// The list's first child is its header TextView, and a header text starting with 正在刷新
		// marks a refresh in progress.
		return ((TextView) list.getChildAt(0)).getText().toString().startsWith("正在刷新");
	}

	private static ViewPager topBanner(Activity main) {
		return (ViewPager) main.findViewById(R.id.main_index_viewpager);
	}

	/** Shows the banner's page and taps it. */
	private static void clickPage(ViewPager pager, int index) {
		// Jumping without smooth scroll lays out the target page at once. The pager's children are
		// then searched by the Integer index tag each page carries.
		pager.setCurrentItem(index, false);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			// Integer.equals returns false for a missing or non-Integer tag, so unrelated children
			// are skipped.
			if (Integer.valueOf(index).equals(page.getTag(R.id.action_settings))) {
				page.performClick();
				// Idling after the click lets work it posted, such as starting an activity, run
				// before the caller asserts.
				idle();
				return;
			}
		}
		// Reached when no attached child carries the index, for example when the page was never
		// added.
		fail("no banner page " + index);
	}

	private static void assertOpened(Activity from, Class<?> screen, String extra, Long value) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing opened, expected " + screen.getSimpleName(), next);
		// Screens are compared by full class name. The extra's value is compared with a boxed
		// Long, so it must be stored as a long to match.
		assertEquals(screen.getName(), next.getComponent().getClassName());
		if (extra != null) {
			assertEquals(value, next.getExtras().get(extra));
		}
	}

	/** A finger drags the list down from its top and lets go. */
	private static void pullDown(View list) {
		// All four events share down time t and are 20 ms apart. The finger goes down at y=10,
		// moves to 60, then 400, and lifts there, a 390-pixel drag down the middle of the list.
		long t = SystemClock.uptimeMillis();
		float x = list.getWidth() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 60, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, 400, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, 400, 0));
		idle();
	}
}
