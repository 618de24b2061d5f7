package com.lorvador.bemyteacher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.hzganggangparents.R;
import com.lorvador.bemyteacher.activity.ActivityLogin;
import com.lorvador.bemyteacher.activity.MainActivityParent;
import com.lorvador.bemyteacher.activity.start.ActivitySplash;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;
import server.StandInServer;

/**
 * Starts the stand-in server on a free loopback port and points the app at it through the
 * preferences DataCener reads its server addresses from, as a fresh start of the app would find
 * them. Screens are started as the app starts them; {@link #waitFor} lets the background requests
 * finish and the main looper deliver their results.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	/** The parent in the stand-in server's seed data. */
	protected static final String PHONE = "13800000001";
	protected static final String PASSWORD = "123456";

	protected StandInServer server;
	protected Application app;
	private final List<ActivityController<?>> controllers = new ArrayList<>();

	@Before
	public void startBackend() throws Exception {
		resetEventBus();
		server = StandInServer.start(0);
		app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setBackgroundDataSetting(true);
		String host = "127.0.0.1:" + server.getPort();
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString("mainserver_domain", host + "/api")
				.putString("cometserver_domain", host + "/comet")
				.putString("imageserver_domain", "http://" + host)
				.putString("selectCity", "杭州市")
				.putString("selectCityCode", "330100")
				.commit();
		// The application built its DataCener before these preferences existed; build it again
		// as the application does, so it reads them.
		new DataCener(app);
	}

	@After
	public void stopBackend() throws Exception {
		for (ActivityController<?> c : controllers) {
			try {
				c.pause().stop().destroy();
			} catch (RuntimeException ignored) {
			}
		}
		server.stop();
		resetEventBus();
	}

	/** Subscribers of earlier tests must not receive this test's events. */
	private static void resetEventBus() throws Exception {
		java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
		f.setAccessible(true);
		f.set(null, null);
	}

	protected <T extends Activity> T start(Class<T> type) {
		return start(type, new Intent(app, type));
	}

	protected <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
		controllers.add(c);
		idle();
		return c.get();
	}

	/** Closes a screen this test started, as leaving it does, so it stops taking the app's events. */
	protected void close(Activity a) {
		for (ActivityController<?> c : controllers) {
			if (c.get() == a) {
				c.pause().stop().destroy();
				controllers.remove(c);
				idle();
				return;
			}
		}
	}

	/** Starts the screen the given activity asked to start last, as the system would. */
	protected Activity startNext(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) {
			fail("no screen was started from " + from.getClass().getSimpleName());
		}
		try {
			@SuppressWarnings("unchecked")
			Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
			return start(type, next);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Taps the link with the given text on the page the WebView loaded, as the page's WebViewClient
	 * takes a tap (Robolectric's WebView neither shows pages nor follows links).
	 */
	protected static void tapLink(WebView page, String text) throws Exception {
		String html;
		try (InputStream in = new URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
			html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Matcher link = Pattern.compile("href=\"([^\"]*)\">" + text + "<").matcher(html);
		if (!link.find()) {
			fail("no link " + text + " in " + html);
		}
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link.group(1).replace("&amp;", "&"));
		idle();
	}

	/** Runs the main looper (advancing its clock) until the condition holds, for up to 20 s. */
	protected static void waitFor(String what, Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 20000;
		try {
			while (true) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
				if (Boolean.TRUE.equals(condition.call())) {
					return;
				}
				if (System.currentTimeMillis() > end) {
					fail("timed out waiting for " + what);
				}
				Thread.sleep(20);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	protected static void waitForToast(final String text) {
		waitFor("toast " + text, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** The last message dialog (MyDialog) shown that is still showing, or null. */
	protected static Dialog shownDialog() {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(R.id.dialog_contact_text) != null) {
				return dialogs.get(i);
			}
		}
		return null;
	}

	/** The message of the dialog shownDialog finds, or null. */
	protected static String dialogText() {
		Dialog d = shownDialog();
		return d == null ? null : ((TextView) d.findViewById(R.id.dialog_contact_text)).getText().toString();
	}

	protected static void confirmDialog() {
		Dialog d = shownDialog();
		assertNotNull("no dialog shows", d);
		d.findViewById(R.id.dialog_contact_submit).performClick();
		idle();
	}

	protected static void waitForDialog(final String text) {
		waitFor("dialog " + text, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text.equals(dialogText());
			}
		});
	}

	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	protected static void click(Activity a, int id) {
		View v = a.findViewById(id);
		if (!v.performClick()) {
			fail("nothing handles a click on " + a.getResources().getResourceEntryName(id));
		}
		idle();
	}

	/** The first visible view under root that shows the text, or null. */
	protected static View findText(View root, String text) {
		if (root.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) root;
			for (int i = 0; i < g.getChildCount(); i++) {
				View found = findText(g.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	protected static View findText(Activity a, String text) {
		return findText(a.getWindow().getDecorView(), text);
	}

	/** Taps the view showing the text, as a finger lands on the nearest view that takes clicks. */
	protected static void clickText(View root, String text) {
		View v = findText(root, text);
		assertNotNull("no view shows " + text, v);
		while (!v.isClickable() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		v.performClick();
		idle();
	}

	protected static void clickText(Activity a, String text) {
		clickText(a.getWindow().getDecorView(), text);
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Starts the app from its splash, as a returning user does, up to the main screen. */
	protected MainActivityParent startApp() {
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putBoolean("isFirstIn", false)
				.putString("CurrentVersion", AppConstants.getAppVersion())
				.putString("advertkey", "1")
				.putInt("advertkeyIndex", -1)
				.commit();
		final ActivitySplash splash = start(ActivitySplash.class);
		waitFor("the splash to route", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return splash.isFinishing();
			}
		});
		return (MainActivityParent) startNext(splash);
	}

	/** Logs the seed parent in through the login screen, as a user does. */
	protected void logIn() {
		logInAs(PHONE);
	}

	/** Logs a parent of the seed data in through the login screen. */
	protected void logInAs(String phone) {
		ActivityLogin login = start(ActivityLogin.class);
		type(login, R.id.login_user_edit, phone);
		type(login, R.id.login_passwd_edit, PASSWORD);
		click(login, R.id.login_login_btn);
		waitFor("login", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return DataCener.getInstance().hasToken();
			}
		});
	}
}
