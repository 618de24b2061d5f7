/*
 * Drives the account screens against the test server reached through server: login, registration
 * and password reset with an SMS code, logout, a session ended by a login elsewhere, and a silent
 * login on restart. Most tests start one screen, fill and tap its views, then wait on DataCener's
 * token, a dialog or a toast, and check the result in the server's store. Tests that need the main
 * screen run each Activity's lifecycle by hand through drive, which records every controller in
 * driven so destroyDriven can tear down whatever is left after each test. The helpers belong to
 * one flow and run in order: openMain, then loginFromTheMeTab, then backToMain once the login
 * screen has done its work.
 */
package com.lorvador.bemyteacher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.hzganggangparents.R;
import com.lorvador.bemyteacher.AppTestCase;
import com.lorvador.bemyteacher.activity.setup.ActivitySetUpPage;
import com.lorvador.bemyteacher.activity.start.ActivitySplash;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AccountJobsTest extends AppTestCase {

	/**
	 * The tests expect this phone to be unregistered at the start;
	 * registerChecksItsInputAndRefusesARegisteredPhone asserts the store has no user for it before
	 * its own attempt.
	 */
	private static final String NEW_PHONE = "13900000009";

	/** Screens whose life this test drives itself (paused under another, destroyed when closed). */
	private final List<ActivityController<?>> driven = new ArrayList<>();

	/**
	 * Takes each driven controller through pause, stop and destroy; a RuntimeException from one
	 * controller is swallowed so the controllers after it are still torn down.
	 */
	@After
	public void destroyDriven() {
		for (ActivityController<?> c : driven) {
			try {
				c.pause().stop().destroy();
			} catch (RuntimeException ignored) {
			}
		}
	}

	private <T extends Activity> ActivityController<T> drive(Class<T> type, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
		driven.add(c);
		idle();
		return c;
	}

	/** A returning user opens the app: the splash loads the server config and opens main, then goes. */
	private ActivityController<MainActivityParent> openMain() {
		// commit writes the values synchronously, so they are stored before the splash below reads
		// them.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isFirstIn", false)
				.putString("CurrentVersion", AppConstants.getAppVersion()).putString("advertkey", "1")
				.putInt("advertkeyIndex", -1).commit();
		final ActivityController<ActivitySplash> splash = drive(ActivitySplash.class,
				new Intent(app, ActivitySplash.class));
		// The splash finishing is the sign that it has routed. Robolectric does not start the next
		// Activity on its own, so the intent the splash started is taken from its shadow and
		// handed to a driven MainActivityParent.
		waitFor("the splash to route", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return splash.get().isFinishing();
			}
		});
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		// The splash is torn down here and dropped from driven, so destroyDriven does not run
		// pause and stop on it a second time.
		splash.pause().stop().destroy();
		driven.remove(splash);
		return drive(MainActivityParent.class, next);
	}

	/** Taps 我的 on main while logged out; main stops under the login screen it opens. */
	private ActivityController<ActivityLogin> loginFromTheMeTab(ActivityController<MainActivityParent> main) {
		click(main.get(), R.id.tab_layout_four);
		Intent toLogin = shadowOf(main.get()).getNextStartedActivity();
		// Main is paused and stopped but not destroyed, as happens under a screen opened on top of
		// it; it stays in driven, and backToMain later brings it back.
		main.pause().stop();
		return drive(ActivityLogin.class, toLogin);
	}

	/** The login screen closes and main comes back to the front. */
	private void backToMain(ActivityController<MainActivityParent> main, ActivityController<ActivityLogin> login) {
		// Login is destroyed before main runs restart and resume, the order of a screen closing
		// over another; main's onRestart, onStart and onResume run again and can see the new login
		// state.
		login.pause().stop().destroy();
		driven.remove(login);
		main.restart().resume();
		idle();
	}

	/**
	 * Polls DataCener's hasToken until it equals present; the description passed to waitFor reads
	 * "a token" or "no token".
	 */
	private static void waitForToken(final boolean present) {
		waitFor(present ? "a token" : "no token", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return DataCener.getInstance().hasToken() == present;
			}
		});
	}

	private void login(Activity login, String phone, String password) {
		type(login, R.id.login_user_edit, phone);
		type(login, R.id.login_passwd_edit, password);
		click(login, R.id.login_login_btn);
	}

	/** Asks for an SMS code on a register / reset screen and returns the code the server sent. */
	private String getCode(final Activity screen, String phone) {
		// The send button must be disabled at once after the click, and its label must then end
		// with the countdown suffix. The code is read from the server's record for that phone only
		// after the sent toast, so the request has completed.
		type(screen, R.id.login_user_edit, phone);
		click(screen, R.id.regist_get_verify);
		assertFalse(screen.findViewById(R.id.regist_get_verify).isEnabled());
		waitFor("the countdown", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text(screen, R.id.regist_get_verify).endsWith("秒后重发");
			}
		});
		waitForToast("已发送，请查收");
		return server.lastSmsCode(phone);
	}

	@Test
	public void aRegisteredUserLogsInAndTheScreenCloses() {
		ActivityLogin login = start(ActivityLogin.class);
		login(login, PHONE, PASSWORD);
		waitForToken(true);
		// A successful login finishes the screen; the token is then looked up in the store to show
		// it belongs to PHONE.
		assertTrue(login.isFinishing());
		JsonObject user = server.store().tokenUser(DataCener.getInstance().getToken());
		assertEquals(PHONE, user.get("username").getAsString());
	}

	@Test
	public void loginRefusesWrongPasswordEmptyFieldsAndMalformedPhones() {
		ActivityLogin login = start(ActivityLogin.class);
		// A wrong password reaches the server and comes back as an error dialog, with no token
		// stored and the screen kept open.
		login(login, PHONE, "wrong1");
		waitForDialog("登录错误,帐号或者密码错误，\n请重试！");
		assertFalse(login.isFinishing());
		assertFalse(DataCener.getInstance().hasToken());

		login(login, PHONE, "");
		// dialogText is read right after the click with no wait, so this empty-field check must
		// raise its dialog during the click itself.
		assertEquals("帐号或者密码不能为空，\n请输入后再登录！", dialogText());

		// A seven-digit phone is refused with a toast instead of a dialog.
		login(login, "1380000", PASSWORD);
		assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
	}

	@Test
	public void theTabTappedLoggedOutOpensOnceLoggedIn() {
		ActivityController<MainActivityParent> main = openMain();
		ActivityController<ActivityLogin> login = loginFromTheMeTab(main);
		login(login.get(), PHONE, PASSWORD);
		waitForToken(true);
		backToMain(main, login);
		// The fourth tab was tapped while logged out; once logged in and back on main, that tab's
		// fragment is the one shown.
		assertTrue(MainActivityParent.fourthFragment.isVisible());
	}

	@Test
	public void thirdPartySignInDoesNotHappenAndNothingGoesToTheServer() {
		ActivityLogin login = start(ActivityLogin.class);
		clickText(login, "QQ登录");
		assertEquals("授权错误", ShadowToast.getTextOfLatestToast());
		clickText(login, "微博登录");
		assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
		clickText(login, "微信登录");
		assertEquals("授权错误", ShadowToast.getTextOfLatestToast());
		idle();
		assertFalse(DataCener.getInstance().hasToken());
		assertFalse(server.store().user(PHONE).has("last_login_time"));
		assertFalse(login.isFinishing());
	}

	@Test
	public void registerWithTheSmsCodeLogsInAndCloses() {
		ActivityLogin login = start(ActivityLogin.class);
		click(login, R.id.to_regist_btn);
		ActivityRegister register = (ActivityRegister) startNext(login);
		String code = getCode(register, NEW_PHONE);
		type(register, R.id.input_verify, code);
		type(register, R.id.login_passwd_edit, "abc123");
		click(register, R.id.login_login_btn);
		waitForDialog("注册成功!");
		assertEquals("abc123", server.store().user(NEW_PHONE).get("password").getAsString());

		// Confirming the success dialog logs the new user in and finishes both the register screen
		// and the login screen beneath it.
		confirmDialog();
		waitForToken(true);
		assertEquals(NEW_PHONE, server.store().tokenUser(DataCener.getInstance().getToken())
				.get("username").getAsString());
		assertTrue(register.isFinishing());
		assertTrue(login.isFinishing());
	}

	@Test
	public void registerChecksItsInputAndRefusesARegisteredPhone() {
		ActivityRegister register = start(ActivityRegister.class);
		// Each row holds phone, code, password and the expected toast, and covers one rule: empty
		// phone, short phone, empty code, empty password, 5 characters, 17 characters, and a
		// special character. Each row sets all three fields, so no value carries over from the row
		// before.
		String[][] cases = {
				{"", "123456", "abc123", "手机号码不为空"},
				{"1380000", "123456", "abc123", "手机号码不正确"},
				{NEW_PHONE, "", "abc123", "验证码不为空"},
				{NEW_PHONE, "123456", "", "密码不为空"},
				{NEW_PHONE, "123456", "abc12", "密码为6-16位"},
				{NEW_PHONE, "123456", "abcdefghij1234567", "密码为6-16位"},
				{NEW_PHONE, "123456", "abc#123", "您输入的密码格式有误，输入密码不包含特殊字符！"},
		};
		for (String[] c : cases) {
			type(register, R.id.login_user_edit, c[0]);
			type(register, R.id.input_verify, c[1]);
			type(register, R.id.login_passwd_edit, c[2]);
			click(register, R.id.login_login_btn);
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		// After the loop the fields still hold the last row's phone and code; a valid password
		// leaves only the terms checkbox to refuse the submit.
		type(register, R.id.login_passwd_edit, "abc123");
		// This click toggles the terms box; the submit after it is refused with the terms toast,
		// and no user is created for NEW_PHONE.
		register.findViewById(R.id.regist_checkbox).performClick();
		click(register, R.id.login_login_btn);
		assertEquals("您是否同意《服务条款》！", ShadowToast.getTextOfLatestToast());
		assertNull(server.store().user(NEW_PHONE));

		// The box is toggled back, and a real code is fetched for the already registered PHONE, so
		// only the server can refuse this submit.
		register.findViewById(R.id.regist_checkbox).performClick();
		String code = getCode(register, PHONE);
		type(register, R.id.input_verify, code);
		click(register, R.id.login_login_btn);
		waitForDialog("该用户已注册!");
	}

	@Test
	public void resetAForgottenPasswordThenLogInWithTheNewOne() {
		ActivityLogin login = start(ActivityLogin.class);
		click(login, R.id.forget_passwd);
		ActivityForgetPwd reset = (ActivityForgetPwd) startNext(login);
		String code = getCode(reset, PHONE);
		// The wrong code is whichever of 000000 and 111111 differs from the real one: if the
		// server sent 000000 the test types 111111, otherwise 000000. The first submit therefore
		// always fails.
		type(reset, R.id.input_verify, "000000".equals(code) ? "111111" : "000000");
		type(reset, R.id.login_passwd_edit, "newpw123");
		click(reset, R.id.login_login_btn);
		waitForDialog("验证码错误，请获取验证码");

		type(reset, R.id.input_verify, code);
		click(reset, R.id.login_login_btn);
		waitForDialog("密码重置成功!");
		confirmDialog();
		assertTrue(reset.isFinishing());

		// Only the reset screen finished, so the original login screen is still open; logging in
		// on it with the new password proves the reset was stored.
		login(login, PHONE, "newpw123");
		waitForToken(true);
		assertTrue(login.isFinishing());
	}

	@Test
	public void theClearButtonBesideEachFieldEmptiesThatField() {
		ActivityForgetPwd reset = start(ActivityForgetPwd.class);
		type(reset, R.id.input_verify, "123456");
		type(reset, R.id.login_passwd_edit, "newpw123");
		// The clear button is searched for by its text within the field's own parent, so it is the
		// one beside that field; clearing the password must leave the code untouched.
		View besidePassword = findText((View) reset.findViewById(R.id.login_passwd_edit).getParent(), "清除");
		assertEquals(View.VISIBLE, besidePassword.getVisibility());
		besidePassword.performClick();
		assertEquals("", text(reset, R.id.login_passwd_edit));
		assertEquals("123456", text(reset, R.id.input_verify));
		findText((View) reset.findViewById(R.id.input_verify).getParent(), "清除").performClick();
		assertEquals("", text(reset, R.id.input_verify));
	}

	@Test
	public void aFirstRegistrationOpensTheNewUserWelcome() {
		ActivityController<MainActivityParent> main = openMain();
		ActivityController<ActivityLogin> login = loginFromTheMeTab(main);
		click(login.get(), R.id.to_regist_btn);
		ActivityRegister register = (ActivityRegister) startNext(login.get());
		type(register, R.id.input_verify, getCode(register, NEW_PHONE));
		type(register, R.id.login_passwd_edit, "abc123");
		click(register, R.id.login_login_btn);
		waitForDialog("注册成功!");
		confirmDialog();
		waitForToken(true);
		assertTrue(login.get().isFinishing());

		backToMain(main, login);
		// After a first registration, main, once back at the front, starts the new-user welcome
		// screen.
		assertEquals(ActivityNewRegister.class.getName(),
				shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void logOutFromSettings() {
		logIn();
		// The token is saved before logout so the test can check afterwards that the server no
		// longer maps it to a user.
		String token = DataCener.getInstance().getToken();
		ActivitySetUpPage setup = start(ActivitySetUpPage.class);
		click(setup, R.id.exit_btn);
		waitFor("the login screen", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return setup.isFinishing();
			}
		});
		assertFalse(DataCener.getInstance().hasToken());
		assertEquals(ActivityLogin.class.getName(),
				shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
		assertNull(server.store().tokenUser(token));
	}

	@Test
	public void aLoginElsewhereEndsThisSessionAndAsksForLoginAgain() throws Exception {
		ActivityController<MainActivityParent> main = openMain();
		click(main.get(), R.id.tab_layout_two);
		ActivityController<ActivityLogin> login = drive(ActivityLogin.class,
				shadowOf(main.get()).getNextStartedActivity());
		login(login.get(), PHONE, PASSWORD);
		waitForToken(true);
		login.pause().stop().destroy();
		driven.remove(login);

		// The same account logs in on another device, which takes a new token.
		post("{\"operation\":\"1000\",\"username\":\"" + PHONE + "\",\"password\":\"" + PASSWORD + "\"}");
		// A further tap on tab two makes the app find that its token was replaced. It then shows
		// the dialog, drops the token, and opens the login screen once the dialog is confirmed.
		click(main.get(), R.id.tab_layout_two);
		waitForDialog("您的帐号在其他地点登陆，请重新登陆。");
		assertFalse(DataCener.getInstance().hasToken());
		confirmDialog();
		assertEquals(ActivityLogin.class.getName(),
				shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aRestartWithSavedCredentialsLogsInSilently() {
		ActivityController<MainActivityParent> main = openMain();
		click(main.get(), R.id.tab_layout_four);
		login(drive(ActivityLogin.class, shadowOf(main.get()).getNextStartedActivity()).get(), PHONE, PASSWORD);
		waitForToken(true);

		// The app is closed and started again: the new process keeps only the preferences.
		destroyDriven();
		driven.clear();
		// DataCener is built afresh from the application, so only what it reads from the
		// preferences can restore the login.
		new DataCener(app);
		main = openMain();
		waitForToken(true);
		// No started screen means main did not send the user to log in, while a token for PHONE
		// still turns up.
		assertNull(shadowOf(main.get()).getNextStartedActivity());
		assertEquals(PHONE, server.store().tokenUser(DataCener.getInstance().getToken())
				.get("username").getAsString());
	}

	/**
	 * Sends raw UTF-8 JSON as a POST to the test server's /api endpoint, as another device would.
	 * It asserts HTTP 200 and closes the response stream to finish the exchange.
	 */
	private void post(String json) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/api")
				.openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(json.getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(200, c.getResponseCode());
		c.getInputStream().close();
	}
}
