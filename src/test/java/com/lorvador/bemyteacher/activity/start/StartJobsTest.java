/*
 * Tests of the start-up routing: the splash reads the default shared preferences (isFirstIn,
 * CurrentVersion, advertkey, advertkeyIndex, selectCity) and the test server's navigation table,
 * then hands over to the guide, version guide, adverts, city selection or main screen. Each test
 * first writes the preferences, or server rows, for the case it covers, and then calls launch.
 * launch waits for the splash to finish and starts the screen it queued, so later assertions act
 * on the real next activity. assertStarted pops the next Intent from an activity to check where
 * that screen went in turn.
 */
package com.lorvador.bemyteacher.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.hzganggangparents.R;
import com.lorvador.bemyteacher.AppTestCase;
import com.lorvador.bemyteacher.activity.ActivityLogin;
import com.lorvador.bemyteacher.activity.ActivitySelectCity;
import com.lorvador.bemyteacher.activity.MainActivityParent;
import com.lorvador.bemyteacher.bean.location.LocationInfoBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

public class StartJobsTest extends AppTestCase {

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app);
	}

	/** What a user who has been through the guide and has seen the current adverts has saved. */
	private void saveReturningUser(String version) {
		// An advertkey of "1" with index -1 is what the advert screen saves once its pages are
		// entered. Passing a version other than the app's one leads to the version guide.
		prefs().edit().putBoolean("isFirstIn", false).putString("CurrentVersion", version)
				.putString("advertkey", "1").putInt("advertkeyIndex", -1).commit();
	}

	/** Starts the launcher and lets it route; returns the screen it started, as the system would. */
	private Activity launch() {
		final ActivitySplash splash = start(ActivitySplash.class);
		// The splash routes asynchronously, and finishing marks that it has queued its next
		// screen.
		waitFor("the splash to route", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return splash.isFinishing();
			}
		});
		return startNext(splash);
	}

	private static void assertStarted(Class<?> expected, Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
		assertEquals(expected.getName(), next.getComponent().getClassName());
	}

	@Test
	public void freshInstallGoesToTheGuide() {
		// With no saved preferences the guide comes first.
		assertTrue(launch() instanceof ActivityGuide);
		// the server's public key is kept in the app's own storage
		final File key = new File(app.getFilesDir(), "eduparents/key/public_key.pem");
		waitFor("the public key", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return key.exists();
			}
		});
		// The key is written under getFilesDir, and no copy goes to external storage.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "eduparents/key/public_key.pem").exists());
	}

	@Test
	public void savedPreferencesOpenTheMainScreenWithItsFourTabs() {
		saveReturningUser(AppConstants.getAppVersion());
		Activity main = launch();
		assertTrue(main instanceof MainActivityParent);
		assertFalse(main.isFinishing());
		assertEquals("首页", text(main, R.id.tab_text_one));
		assertEquals("订单", text(main, R.id.tab_text_two));
		assertEquals("消息", text(main, R.id.tab_text_three));
		assertEquals("我的", text(main, R.id.tab_text_four));
		// A fragment in R.id.content shows that the main screen loaded its first tab and did not
		// just draw the tab bar.
		assertNotNull(((MainActivityParent) main).getSupportFragmentManager().findFragmentById(R.id.content));
	}

	@Test
	public void withTheServerDownTheAppStillRoutes() {
		saveReturningUser(AppConstants.getAppVersion());
		// The server is stopped before launch, so routing has to work from the saved preferences
		// alone.
		server.stop();
		assertTrue(launch() instanceof MainActivityParent);
	}

	@Test
	public void theGuideShowsThreePagesAndItsStartButtonGoesOn() {
		ActivityGuide guide = (ActivityGuide) launch();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
		assertEquals(3, pager.getAdapter().getCount());
		// The start button lives on the third and last page, so the pager is moved there before
		// the click.
		pager.setCurrentItem(2);
		idle();
		click(guide, R.id.splash_parents);
		assertFalse(prefs().getBoolean("isFirstIn", true));
		assertEquals(AppConstants.getAppVersion(), prefs().getString("CurrentVersion", null));
		// The server's navigation has adverts not yet seen: they come next.
		assertStarted(ActivityAdvert.class, guide);
		assertTrue(guide.isFinishing());
	}

	@Test
	public void theAdvertPagesComeFromTheServerAndTheirEnterLinkOpensMain() throws Exception {
		// Only isFirstIn and the version are saved, without advertkey, so the splash routes to the
		// adverts.
		prefs().edit().putBoolean("isFirstIn", false).putString("CurrentVersion", AppConstants.getAppVersion())
				.commit();
		ActivityAdvert advert = (ActivityAdvert) launch();
		ViewPager pager = (ViewPager) advert.findViewById(R.id.viewpager);
		assertEquals(2, pager.getAdapter().getCount());
		// The last pager child is a WebView that loaded the navurl of the first navigation row.
		WebView page = (WebView) pager.getChildAt(pager.getChildCount() - 1);
		String url = server.store().table("navigation").get(0).get("navurl").getAsString();
		assertEquals(url, shadowOf(page).getLastLoadedUrl());
		// The user taps the page's enter link.
		tapLink(page, "进入");
		assertStarted(MainActivityParent.class, advert);
		// These match the values saveReturningUser writes, which send later launches straight to
		// the main screen.
		assertEquals("1", prefs().getString("advertkey", null));
		assertEquals(-1, prefs().getInt("advertkeyIndex", 0));
	}

	@Test
	public void emptyNavigationGoesStraightToMain() {
		prefs().edit().putBoolean("isFirstIn", false).putString("CurrentVersion", AppConstants.getAppVersion())
				.commit();
		// With no navigation rows, the advert screen finishes at once and starts the main screen.
		server.store().table("navigation").clear();
		Activity advert = launch();
		assertTrue(advert instanceof ActivityAdvert);
		assertTrue(advert.isFinishing());
		assertStarted(MainActivityParent.class, advert);
	}

	@Test
	public void aVersionChangeShowsTheVersionGuide() {
		saveReturningUser("0.9");
		ActivityVersionGuide guide = (ActivityVersionGuide) launch();
		click(guide, R.id.version_guide_start);
		assertEquals(AppConstants.getAppVersion(), prefs().getString("CurrentVersion", null));
		assertStarted(MainActivityParent.class, guide);
	}

	@Test
	public void pickACityFromTheLocalList() {
		saveReturningUser(AppConstants.getAppVersion());
		// Removing the saved city makes the splash route to city selection.
		prefs().edit().remove("selectCity").remove("selectCityCode").commit();
		LocationInfoBean located = new LocationInfoBean();
		located.setAddress("江苏省南京市");
		located.setLat(32.06);
		located.setLon(118.79);
		// The located city goes into the DataCener singleton, and the list shows it at row 0,
		// above the open cities.
		DataCener.getInstance().setLocation(located);

		ActivitySelectCity select = (ActivitySelectCity) launch();
		ListView list = (ListView) select.findViewById(R.id.country_lvcountry);
		// populateItems lays out the rows so that the item clicks below reach them.
		shadowOf(list).populateItems();
		assertEquals("南京市", rowTitle(list, 0));
		assertEquals("杭州市", rowTitle(list, 2));
		assertEquals("宁波市", rowTitle(list, 3));

		// The located city is not open
		shadowOf(list).performItemClick(0);
		idle();
		assertEquals("该城市暂未开放，先看看其它城市吧~", ShadowToast.getTextOfLatestToast());
		assertFalse(select.isFinishing());

		// Row 3 saves both the city name and its code, then moves on to the main screen.
		shadowOf(list).performItemClick(3);
		idle();
		assertEquals("宁波市", prefs().getString("selectCity", null));
		assertEquals("330200", prefs().getString("selectCityCode", null));
		assertStarted(MainActivityParent.class, select);
		assertTrue(select.isFinishing());
	}

	@Test
	public void aSavedCityNoLongerOpenIsPickedAgain() {
		saveReturningUser(AppConstants.getAppVersion());
		// 苏州市 is not among the listed open cities, so the saved choice is dropped and the user
		// picks again.
		prefs().edit().putString("selectCity", "苏州市").putString("selectCityCode", "320500").commit();
		assertTrue(launch() instanceof ActivitySelectCity);
	}

	private static String rowTitle(ListView list, int position) {
		// Passing a null convertView makes the adapter inflate a fresh row that can be read
		// without any layout.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.title)).getText().toString();
	}

	@Test
	public void mainTabsOneToThreeAskForLoginWithoutAToken() {
		saveReturningUser(AppConstants.getAppVersion());
		MainActivityParent main = (MainActivityParent) launch();
		// The home tab is left out; each of the other three starts the login screen and shows the
		// same toast.
		for (int tab : new int[] {R.id.tab_layout_two, R.id.tab_layout_three, R.id.tab_layout_four}) {
			click(main, tab);
			assertStarted(ActivityLogin.class, main);
			assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		}
	}
}
