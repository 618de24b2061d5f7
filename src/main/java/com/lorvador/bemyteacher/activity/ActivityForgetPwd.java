/*
 * Password-reset screen for a phone account. The get-code button validates the phone, disables
 * itself, asks the data center to send a code and starts a countdown task, while an SMS broadcast
 * receiver is registered only between onResume and onPause. The submit button runs a chain of
 * phone, code and password checks, shows a progress dialog and sends phone, new password and code
 * through the data session. Results come back as onEventMainThread callbacks: SettingsHolder
 * reports the reset, NoticeHolder the code request and ParentProfileHolder a login result.
 */
package com.lorvador.bemyteacher.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.common.PushLoginHandler;
import com.lorvador.bemyteacher.common.chat.ChatUserManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.NoticeHolder;
import com.lorvador.bemyteacher.event.ParentProfileHolder;
import com.lorvador.bemyteacher.event.SettingsHolder;
import com.lorvador.bemyteacher.request2.TaskExecutor;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.hzganggangparents.R;

public class ActivityForgetPwd extends BaseActivity {
	// 手机号
	private String phone = null;
	// 密码
	private String password = null;
	// 验证码
	private String verifyCode = null;
	// 手机号输入
	EditText phoneEdit = null;
	// 密码输入
	EditText passwordEdit = null;
	// 验证码输入
	EditText verifyEdit = null;
	// 重置密码按钮
	private Button submitBtn = null;
	// 登陆动画
	private Dialog progressDialog = null;
	// 获取验证码按钮
	Button getVerifyBtn = null;
	// 手机号清空
	TextView clearPhoneBtn;
	// 密码清空
	TextView clearPasswordBtn;
	// 验证码清空
	TextView clearVerifyBtn;
	/**
	 * Set true each time a code request goes out; it also starts out true.
	 */
	boolean codeSent = true;
	/**
	 * Cleared on every tap of the get-code button, before that button's checks run.
	 */
	boolean fromUser = true;
	/**
	 * Reset to 61 each time a code request goes out.
	 */
	int countdown;
	private String TAG = ActivityForgetPwd.class.getSimpleName();
	Handler handler = new ForgetPwdCountdownHandler(this);
	// 相应手机验证码
	public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
	public static final String SMS_RECEIVER_TAG = "SMSReceiver";
	/**
	 * Registered in onResume and unregistered in onPause; the two calls must stay paired, since
	 * unregistering a receiver that is not registered throws IllegalArgumentException.
	 */
	private final BroadcastReceiver smsReceiver = new SmsReceiver(this);
	private TextWatcher phoneWatcher = new ForgetPwdPhoneWatcher(this);
	private TextWatcher verifyWatcher = new ForgetPwdCodeWatcher(this);
	private TextWatcher passwordWatcher = new ForgetPwdPasswordWatcher(this);
	private OnClickListener clearPhoneListener = new ClearPhoneClickListener(this);
	private OnClickListener clearPasswordListener = new ClearPasswordClickListener(this);
	private OnClickListener clearVerifyListener = new ClearCodeClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_forget_pwd);
		this.initViews();
		this.getVerifyBtn.setOnClickListener(new GetVerifyClickListener());
		this.dataCenter = DataCener.getInstance();
		// Needs dataCenter assigned on the line above; the dialog is shown on submit and dismissed
		// in the SettingsHolder callback.
		this.progressDialog = dataCenter.createLoadingDialog(context, "正在注册");// 加载进度条
		this.submitBtn.setOnClickListener(new RegisterClickListener());
	}

	@Override
	protected void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter(ActivityForgetPwd.SMS_RECEIVED_ACTION);
		registerReceiver(this.smsReceiver, filter);
		Log.i(ActivityForgetPwd.SMS_RECEIVER_TAG, "注册成功");
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(this.smsReceiver);
		Log.i(ActivityForgetPwd.SMS_RECEIVER_TAG, "解除注册");
		StatService.onPause(this);
	}

	private void initViews() {
		// 手机号输入
		this.phoneEdit = (EditText)this.findViewById(R.id.login_user_edit);
		// 密码输入
		this.passwordEdit = (EditText)this.findViewById(R.id.login_passwd_edit);
		// 验证码输入
		this.verifyEdit = (EditText)this.findViewById(R.id.input_verify);
		// 重置密码按钮
		this.submitBtn = (Button)this.findViewById(R.id.login_login_btn);
		// 获取验证码按钮
		this.getVerifyBtn = (Button)this.findViewById(R.id.regist_get_verify);
		// 手机号清空
		this.clearPhoneBtn = (TextView)this.findViewById(R.id.input_delete1);
		// 密码清空
		this.clearPasswordBtn = (TextView)this.findViewById(R.id.input_delete2);
		// 验证码清空
		this.clearVerifyBtn = (TextView)this.findViewById(R.id.input_delete3);
		// Watchers and clear listeners must be attached after the lookups above, or the edit
		// fields and buttons would still be null.
		this.phoneEdit.addTextChangedListener(this.phoneWatcher);
		this.verifyEdit.addTextChangedListener(this.verifyWatcher);
		this.passwordEdit.addTextChangedListener(this.passwordWatcher);

		this.clearPhoneBtn.setOnClickListener(this.clearPhoneListener);
		this.clearVerifyBtn.setOnClickListener(this.clearVerifyListener);
		this.clearPasswordBtn.setOnClickListener(this.clearPasswordListener);

		this.getVerifyBtn.getPaint().setAntiAlias(true);
	}

	/**
	 * 重置密码按钮监听
	 */
	class RegisterClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {

			// Checks run in order and stop at the first failure: empty phone, malformed phone,
			// empty code, empty password, length outside 6 to 16 characters counted before
			// trimming, then the character rule in isValidPassword. For example a 5-character
			// password gets the length toast and isValidPassword is never reached.
			if ("".equals(phoneEdit.getText().toString()))
				dataCenter.showToast(context, "手机号码不为空");
			else if (!CommonUtils.isPhoneNumber(phoneEdit.getText().toString().trim()))
				dataCenter.showToast(context, "手机号码不正确");

			else if ("".equals(verifyEdit.getText().toString()))
				dataCenter.showToast(context, "验证码不为空");
			else if ("".equals(passwordEdit.getText().toString()))
				dataCenter.showToast(context, "密码不为空");
			else if (passwordEdit.getText().toString().length() < 6 || passwordEdit.getText().toString().length() > 16)
				dataCenter.showToast(context, "密码为6-16位");
			else if (!CommonUtils.isValidPassword(passwordEdit.getText().toString()))
				dataCenter.showToast(context, "您输入的密码格式有误，输入密码不包含特殊字符！");
			else {
				// From here the dialog stays up until the SettingsHolder result arrives.
				progressDialog.show();

				phone = phoneEdit.getText().toString();
				if (phone != null)
					phone = phone.trim();
				password = passwordEdit.getText().toString();
				if (password != null)
					password = password.trim();
				verifyCode = verifyEdit.getText().toString();
				if (verifyCode != null)
					verifyCode = verifyCode.trim();

				// When the entered phone differs from the stored username, the chat user store is
				// cleared before the reset request is sent.
				if (!CommonUtils.isEmpty(phone) && !phone.equals(dataCenter.getUsername()))
					ChatUserManager.getInstance(context).clearAll();

				if (dataCenter != null) {
					final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ActivityForgetPwd.this);
					String channelid = sharedPreferences.getString("channel_id", "");
					String userid = sharedPreferences.getString("user_id", "");

					// Only phone, password and code are sent; the outcome returns through
					// onEventMainThread(SettingsHolder).
					dataSession.requestForgetPassword(phone, password, verifyCode);

				}
			}
		}
	}

	/**
	 * 屏幕触摸事件
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// On each touch-down outside the focused edit text the keyboard is hidden; the event is
		// always passed on to super so normal dispatch still happens.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = this.getCurrentFocus();
			if (dataCenter.isTouchOutsideEditText(v, ev)) {
				dataCenter.hideKeyboard(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 返回按钮
	 */
	@Override
	public void back(View view) {
		this.finish();
	}

	/**
	 * 判断是否为纯数字
	 * 
	 * @param number
	 * @return
	 */
	public static boolean isNumeric(String number) {
		// Returns true only for a non-blank string made solely of ASCII digits: "0123" gives true,
		// "12a" and "-1" give false, and null, "" or " " give false through isBlank.
		if (ActivityForgetPwd.isBlank(number)) {
			return false;
		}
		for (int i = 0; i < number.length(); i++) {
			char c = number.charAt(i);
			if (c > '9' || c < '0') {
				return false;
			}
		}
		return true;
	}

	private static boolean isBlank(String str) {
		// Treats null and whitespace-only text as blank.
		if (str == null || str.trim().length() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * 获取验证码按钮
	 */
	class GetVerifyClickListener implements OnClickListener {
		final ActivityForgetPwd activity = ActivityForgetPwd.this;
		@Override
		public void onClick(View v) {
			fromUser = false;
			// Same phone checks as submit; only a phone that passes them leads to a code request.
			if ("".equals(phoneEdit.getText().toString())) {
				dataCenter.showToast(context, "手机号码不为空");
			} else if (!CommonUtils.isPhoneNumber(phoneEdit.getText().toString().trim())) {
				dataCenter.showToast(context, "手机号码不正确");
			} else if (dataCenter != null) {
				phone = phoneEdit.getText().toString();

				if (!CommonUtils.isEmpty(phone)) {

					// The button is disabled and grayed before the request goes out, so taps while
					// it is disabled send no further codes; CountdownRunner is then given this
					// listener, which exposes the activity through its activity field, and run
					// through TaskExecutor.
					countdown = 61;
					getVerifyBtn.setEnabled(false);
					getVerifyBtn.setBackgroundResource(R.drawable.big_gray_radius2);
					dataCenter.sendChatMessage(phone);
					codeSent = true;

					// 启动倒计时
					TaskExecutor.execute(new CountdownRunner(this));

				} else {
					Toast.makeText(ActivityForgetPwd.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * 登录结果返回
	 * 
	 * @param holder
	 */
	public void onEventMainThread(ParentProfileHolder holder) {

		// Handles only results whose email field equals this class's simple name; results for
		// other screens are ignored. Code 200 stores the login, saves it, runs push login and
		// closes the screen; any other code shows an error dialog and leaves the screen open.
		if (TAG.equals(holder.getEmail())) {
			if (holder.getCode() == 200) {
				dataCenter.handleLoginResult(holder);
				CommonUtils.saveLoginInfo(this, dataCenter);
				PushLoginHandler loginHandler = new PushLoginHandler(this.context, this.dataCenter, holder);
				loginHandler.handleLogin();
				this.finish();
			} else {
				new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("登录错误").setMessage("帐号或者密码错误，\n" + "请重试！").setOnCancelListener(new ForgetPwdCancelListener(this)).create().show();
			}
		}
	}

	/**
	 * 判断密码是否重置成功，并提示
	 * 
	 */
	public void onEventMainThread(SettingsHolder notice) {

		// 200 means the reset succeeded: a dialog appears whose submit goes to ForgetPwdExitClick,
		// and the phone and new password are stored as the saved login. 1300 means a wrong code;
		// any other type shows a general error.
		if (notice.getType() == 200) {

			MyDialog dialogs = showMessageDialog("密码重置成功!");
			dialogs.setSubmitListener(new ForgetPwdExitClick(this, dialogs));

			// Fetched again from getInstance, while the later saveLoginInfo call uses the field
			// instead.
			DataCener dataCenter = DataCener.getInstance();
			if (dataCenter != null) {
				dataCenter.setUsername(phone);
				dataCenter.setPassword(password);
			}
			CommonUtils.saveLoginInfo(this, this.dataCenter);
		} else if (notice.getType() == 1300) {
			showMessageDialog("验证码错误，请获取验证码");
		} else {
			showMessageDialog("密码重置错误,请稍后再尝试!");
		}
		// Dismissed for every result type, so the progress dialog does not stay up after a
		// response.
		progressDialog.dismiss();
	}

	/**
	 * 验证码请求结果
	 * 
	 */
	public void onEventMainThread(NoticeHolder notice) {

		// 200 confirms the code was sent; any other type shows a failure dialog.
		if (notice.getType() == 200) {
			dataCenter.showToast(context, "已发送，请查收");
		} else
			showMessageDialog("验证码请求失败!");
	}

}
