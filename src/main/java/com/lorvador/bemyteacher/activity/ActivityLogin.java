/*
 * Login screen that pre-fills saved credentials, wires text watchers and click listeners to its
 * fields, and hides the keyboard when a touch lands outside the focused edit text. Social login
 * through the Umeng service sends QQ, Sina or WeChat OAuth requests, and onActivityResult passes
 * their results to the SSO handler that matches the request code. saveLoginInfo stores the trimmed
 * credentials in the data center and asks the session for a push login. The reply arrives as a
 * ParentProfileHolder event on the main thread; code 200 posts an EmptyLocationHolder, runs
 * PushLoginHandler and closes the screen, while any other code shows an error dialog. A posted
 * "registersuccess" string event also closes the screen.
 */
package com.lorvador.bemyteacher.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.common.PushLoginHandler;
import com.lorvador.bemyteacher.common.chat.ChatUserManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.BlankHolder1;
import com.lorvador.bemyteacher.event.ParentProfileHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.location.EmptyLocationHolder;
import com.hzganggangparents.R;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Login screen; initDependencies stores the running instance in the static field, so it holds the
 * most recently created screen until that screen is destroyed.
 */
public class ActivityLogin extends BaseActivity {

	private static ActivityLogin instance = null;
	// 输入手机号和清除输入手机号
	EditText userEdit = null;
	TextView userDeleteView;
	// 输入密码和清除输入密码
	public EditText passwordEdit = null;
	TextView passwordDeleteView;

	Dialog progressDialog = null;
	private Button loginButton = null;
	private SharedPreferences preferences = null;
	// 忘记密码
	private View forgetPasswordView = null;

	// 登录
	private View.OnClickListener loginClickListener;

	// 注册
	private TextView registerButton = null;
	private View.OnClickListener registerClickListener;
	// 忘记密码
	private View.OnClickListener forgetPasswordClickListener;

	private String tag = ActivityLogin.class.getSimpleName();

	public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
	public static final String LOG_TAG = "SMSReceiver";

	private final BroadcastReceiver smsReceiver;
	// 手机号判断
	private TextWatcher userTextWatcher;
	// 密码判断
	private TextWatcher passwordTextWatcher;
	// 清除输入
	private View.OnClickListener clearUserClickListener;
	private View.OnClickListener clearPasswordClickListener;

	/**
	 * Each listener, watcher and receiver is built here with a reference to this activity, before
	 * any view exists; initViews attaches them later. smsReceiver is final, so the object that
	 * onPause unregisters is the same one that onResume registered.
	 */
	public ActivityLogin() {
		loginClickListener = new LoginClickListener(this);
		registerClickListener = new RegisterClickListener(this);
		forgetPasswordClickListener = new ForgetPwdClickListener(this);
		smsReceiver = new SmsReceiver2(this);
		userTextWatcher = new AccountTextWatcher(this);
		passwordTextWatcher = new PasswordTextWatcher(this);
		clearUserClickListener = new ClearPhoneClickListener2(this);
		clearPasswordClickListener = new ClearAccountClickListener(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		
		// The order matters. initDependencies creates the loading dialog and preferences first,
		// and findViews must fill the view fields before initViews uses them.
		initDependencies();
		
		findViews();
		
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		IntentFilter filter = new IntentFilter(SMS_RECEIVED_ACTION);
		// The receiver is registered on every resume and removed on every pause, so it only hears
		// SMS broadcasts while the screen is in front. Keep the two calls paired, because
		// unregistering a receiver that is not registered throws IllegalArgumentException.
		registerReceiver(smsReceiver, filter);
		// 注册广播
		Log.i(LOG_TAG, "注册成功");
		
		// 百度统计-所在Activity
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		unregisterReceiver(smsReceiver);
		Log.i(LOG_TAG, "解除注册");
		
		// 百度统计-所在Activity
		StatService.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// The static reference is cleared only if it still points at this object, so destroying an
		// older screen never wipes the reference to a newer one.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	// umeng-初始化分享
	private void initSocialSdk() {
		// 配置SSO
		com.umeng.socialize.sso.UMQQSsoHandler qqSsoHandler = new com.umeng.socialize.sso.UMQQSsoHandler(this,
				"YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qqSsoHandler.addToSocialSDK();
		
		com.umeng.socialize.weixin.controller.UMWXHandler wxHandler = new com.umeng.socialize.weixin.controller.UMWXHandler(this, "YOUR_WEIXIN_APP_ID",
				"YOUR_WEIXIN_APP_SECRET");
		wxHandler.addToSocialSDK();

		socialService.getConfig().setSsoHandler(new com.umeng.socialize.sso.SinaSsoHandler());
		socialService
				.getConfig()
				.setSinaCallbackUrl("http://sns.whalecloud.com/sina2/callback");
	}

	// umeng-qq登陆
	public void qqLogin(View view) {
		// The View parameter gives this the signature of a layout onClick handler. The OAuth
		// outcome goes to QqAuthListener, and an SSO round trip also comes back through
		// onActivityResult.
		socialService.doOauthVerify(context,
				com.umeng.socialize.bean.SHARE_MEDIA.QQ,
				new QqAuthListener(this));
	}

	// umeng-新浪登陆
	public void sinaLogin(View view) {
		socialService.doOauthVerify(context,
				com.umeng.socialize.bean.SHARE_MEDIA.SINA,
				new SinaAuthListener(this));
	}

	// umeng-微信登陆
	public void weiLogin(View view) {
		socialService.doOauthVerify(context,
				com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN,
				new WeixinAuthListener(this));
	}

	// umeng
	UMSocialService socialService = com.umeng.socialize.controller.UMServiceFactory
			.getUMSocialService("com.umeng.login");

	// 初始化其他变量
	private void initDependencies() {
		instance = this;
		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The loading dialog is built once here and dismissed when the profile reply event
		// arrives.
		progressDialog = dataCenter.createLoadingDialog(context);
	}

	// 初始化控件
	private void findViews() {
		
		// 初始化视图
		userEdit = (EditText) findViewById(R.id.login_user_edit);
		passwordEdit = (EditText) findViewById(R.id.login_passwd_edit);

		loginButton = (Button) findViewById(R.id.login_login_btn);
		// 忘记密码
		forgetPasswordView = findViewById(R.id.forget_passwd);
		// 清除
		userDeleteView = (TextView) findViewById(R.id.input_delete1);
		passwordDeleteView = (TextView) findViewById(R.id.input_delete2);

		// 注册
		registerButton = (TextView) findViewById(R.id.to_regist_btn);
	}

	// 设置控件显示
	private void initViews() {
		// 设置视图数据
		userEdit.setText(DataCener.getInstance().getUsername());
		// The delete button shows whenever a saved username is non-null, so an empty saved string
		// still shows it.
		if (DataCener.getInstance().getUsername() != null) {
			userDeleteView.setVisibility(View.VISIBLE);
		}
		passwordEdit.setText(DataCener.getInstance().getPassword());

		// 注册
		registerButton.getPaint().setAntiAlias(true);
		// 忘记密码事件绑定
		forgetPasswordView.setOnClickListener(forgetPasswordClickListener);
		// 注册
		registerButton.setOnClickListener(registerClickListener);
		// 手机号事件
		userEdit.addTextChangedListener(userTextWatcher);
		// 登录
		loginButton.setOnClickListener(loginClickListener);
		// 密码事件
		passwordEdit.addTextChangedListener(passwordTextWatcher);
		// 清除
		userDeleteView.setOnClickListener(clearUserClickListener);
		passwordDeleteView.setOnClickListener(clearPasswordClickListener);

		// 焦点转密码
		if (!"".equals(userEdit.getText().toString())) {
			// With a username already filled in, focus moves straight to the password field.
			passwordEdit.requestFocus();
		}
	}

	// 保存账号密码和登录信息
	public void saveLoginInfo() {

		// The chat users are cleared only when the trimmed input is non-empty and differs from the
		// stored username. For example, stored "alice" and typed "bob" clears them, while typed "
		// alice " trims to "alice" and keeps them.
		if (!CommonUtils.isEmpty(userEdit.getText().toString()
				.trim())
				&& !userEdit.getText().toString()
						.trim().equals(dataCenter.getUsername())) {
			ChatUserManager.getInstance(context)
					.clearAll();
		}

		// The username and password are stored even when they are empty, replacing whatever the
		// data center held before.
		dataCenter.setUsername(userEdit.getText().toString()
				.trim());
		dataCenter.setPassword(passwordEdit.getText().toString()
				.trim());

		// 判断第三方登录
		String userId = CommonUtils
				.getPreference(context, "userid");
		// 保存登录信息
		if (!CommonUtils.isEmpty(dataSession)) {
			// The push login sends the trimmed password plus the third-party "userid" preference.
			// It is skipped entirely when no session is present.
			dataSession.requestPushLogin(tag, passwordEdit
					.getText().toString().trim(), userId);
		}

	}

	// 判断是否都为数字
	public static boolean isDigits(String str) {
		// Returns true only for a non-null, non-blank string made up only of the characters '0' to
		// '9'. For example, "123" gives true, while "12a", " 12", "" and null give false.
		boolean b = false;
		if (str != null && !isBlank(str)) {
			b = true;
			for (int i = 0; i < str.length(); i++) {
				if (str.charAt(i) > '9' || str.charAt(i) < '0') {
					b = false;
					break;
				}
			}
		}
		return b;
	}

	private static boolean isBlank(final String string) {
		return (string == null) || (string.trim().length() == 0);
	}

	// 百度推送
	// 设置标签
	private void setPushTags(String loginTags) {
		List<String> tags = splitCommaSeparated(loginTags);
		PushManager.setTags(getApplicationContext(), tags);
	}

	/**
	 * Splits on every comma and keeps empty pieces. "a,b" gives [a, b], "a," gives [a, ""], and ""
	 * gives [""]. A null input throws on indexOf.
	 */
	private List<String> splitCommaSeparated(String str) {
		List<String> list = new ArrayList<String>();
		int ind = -1;
		while ((ind = str.indexOf(',')) != -1) {
			list.add(str.substring(0, ind));
			str = str.substring(ind + 1);
		}
		list.add(str);
		return list;
	}

	// 隐藏键盘
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Only the ACTION_DOWN of a gesture is checked, and the event always goes on to super, so
		// normal touch handling still runs.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (dataCenter.isTouchOutsideEditText(v, event)) {
				dataCenter.hideKeyboard(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(event);
	}

	public void onEventMainThread(BlankHolder1 holder) {
		if (holder.getType() != 200) {
		}
	}

	public void onEventMainThread(ParentProfileHolder ph) {

		// The dialog is dismissed before the tag check, so any profile reply closes it, even one
		// that this screen then ignores.
		progressDialog.dismiss();

		// Only replies whose email field equals this class's simple name are handled, which
		// filters out replies meant for other screens.
		if (tag.equals(ph.getEmail())) {
			if (ph == null) {
				dataCenter.showToast(context,
						"网络错误！");

			} else {
				dataCenter.getUsername();
				progressDialog.dismiss();

				// The login result is handled and the user data cleared before the code is
				// checked, so both happen on success and on failure alike.
				dataCenter.handleLoginResult(ph);

				dataCenter.clearUserData();

				if (ph.getCode() == 200) {
					EventBus
							.getDefault()
							.post(new EmptyLocationHolder());

					new PushLoginHandler(context,
							dataCenter, ph)
							.handleLogin();

					finish();
				} else {
					showMessageDialog("登录错误,帐号或者密码错误，\n请重试！");
				}

			}
		}

	}

	/**
	 * A posted "registersuccess" string closes the login screen; any other string is ignored.
	 */
	public void onEvent(String event) {
		// 注册成功
		if ("registersuccess".equals(event)) {
			finish();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** 使用SSO授权须使用此方法 */
		UMSsoHandler ssoHandler = socialService
				.getConfig().getSsoHandler(requestCode);
		// Request codes that have no registered SSO handler are ignored.
		if (ssoHandler == null)
			return;

		ssoHandler.authorizeCallBack(requestCode, resultCode, data);
	}

}
