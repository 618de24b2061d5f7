/*
 * Registers a new account with phone number, SMS verification code, password and an optional
 * recommender id, then handles the server responses posted back as onEventMainThread events. The
 * verification button validates the phone number, disables itself, asks the data centre to send a
 * code and starts a countdown task. The register button validates all fields before calling
 * dataSession.requestRegister, and ReportHolder reports the outcome. An SMS broadcast receiver is
 * registered in onResume and unregistered in onPause, and a scanned QR code result fills in the
 * recommender id.
 */
package com.lorvador.bemyteacher.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.activity.qrcode.CaptureActivity;
import com.lorvador.bemyteacher.activity.setup.ActivityMainNoDuty;
import com.lorvador.bemyteacher.common.PushLoginHandler;
import com.lorvador.bemyteacher.common.chat.ChatUserManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.NoticeHolder;
import com.lorvador.bemyteacher.event.ParentProfileHolder;
import com.lorvador.bemyteacher.event.ReportHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.holder.SerializableHolder;
import com.lorvador.bemyteacher.request2.TaskExecutor;
import com.lorvador.bemyteacher.view.dialog.MyBigDialog;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.hzganggangparents.R;

/**
 * 注册页面
 */
public class ActivityRegister extends BaseActivity{
	
	// ***********************Init Data*****************************
	public static final String TAG_SMS = "SMSReceiver";
	/**
	 * The platform's SMS-received broadcast action, used to register smsReceiver while the screen
	 * is in the foreground.
	 */
	public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
	private String phone = null;
	String password = null;
	private String verifyCode=null;
	EditText phoneEdit = null;
	EditText passwordEdit = null;
	EditText verifyEdit = null;
	private Button registerButton = null;
	Dialog progressDialog = null;
	Button getVerifyButton = null;
	private TextView titleView=null;
	private EditText recommendedIdEdit = null;
	TextView clearPhoneButton=null;
	TextView clearVerifyButton=null;
	TextView clearPasswordButton=null;
	boolean verifyRequested=true;
	boolean sendingCode=true;
	Context context = null;
	private CheckBox agreementCheck = null;
	/**
	 * Seconds left on the verification countdown; the verify listener sets it to 61 before
	 * starting the countdown task.
	 */
	int countdownSeconds;
	private String TAG = "ActivityRegister";
	/**
	 * Created with this activity when the instance is built, so it is ready before any countdown
	 * task starts.
	 */
	Handler handler = new RegisterCountdownHandler(this);

	// 监听短信广播
	private final BroadcastReceiver smsReceiver = new RegisterSmsReceiver(this);

	// ******************Life Cycle*************************
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		context = this;
		initViews();
		// The listener is attached before dataCenter is assigned on the next line, which works
		// because the click can only arrive after onCreate returns.
		getVerifyButton.setOnClickListener(new VerifyCodeClickListener());
		dataCenter = DataCener.getInstance();
		// A single loading dialog is reused for every attempt: the register listener shows it and
		// the ReportHolder and ParentProfileHolder handlers dismiss it.
		progressDialog = dataCenter.createLoadingDialog(context, "正在注册");
		registerButton.setOnClickListener(new RegisterClickListener());
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		// Registered here and unregistered in onPause, so SMS broadcasts reach smsReceiver only
		// while the activity is resumed and each register call has its matching unregister.
		IntentFilter filter = new IntentFilter(SMS_RECEIVED_ACTION);
		registerReceiver(smsReceiver, filter);
		Log.i(TAG_SMS, "注册成功");
		StatService.onResume(this);
	}
	

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(smsReceiver);
		Log.i(TAG_SMS, "解除注册");
		StatService.onPause(this);
	}
	
	
	/**
	 * 二维码扫描邀请
	 */
	public void qrcode(View v) {
		Intent i = new Intent(this, CaptureActivity.class);
		// The "ActivityRegister" tag travels with the scan and comes back as the
		// SerializableHolder payload, which the QR result handler checks before using the label.
		i.putExtra("tag", "ActivityRegister");
		startActivity(i);
	}
	
	
	// ******************Init Views*************************
	private void initViews() {
		recommendedIdEdit = (EditText) findViewById(R.id.recommended_id);
		phoneEdit = (EditText) findViewById(R.id.login_user_edit);
		passwordEdit = (EditText) findViewById(R.id.login_passwd_edit);
		verifyEdit = (EditText) findViewById(R.id.input_verify);
		registerButton = (Button) findViewById(R.id.login_login_btn);
		getVerifyButton = (Button) findViewById(R.id.regist_get_verify);
		titleView = (TextView) findViewById(R.id.main_top_title);
		clearPhoneButton=(TextView) findViewById(R.id.input_delete1);
		clearPasswordButton=(TextView) findViewById(R.id.input_delete2);
		clearVerifyButton=(TextView) findViewById(R.id.input_delete3);
		agreementCheck = (CheckBox) findViewById(R.id.regist_checkbox);
		// The agreement box starts checked, so the agreement check in the register listener passes
		// unless the user clears it.
		agreementCheck.setChecked(true);
		phoneEdit.addTextChangedListener(phoneWatcher);
		verifyEdit.addTextChangedListener(verifyWatcher);
		passwordEdit.addTextChangedListener(passwordWatcher);
		clearPhoneButton.setOnClickListener(clearPhoneListener);
		clearVerifyButton.setOnClickListener(clearVerifyListener);
		clearPasswordButton.setOnClickListener(clearRecommendedListener);
		getVerifyButton.getPaint().setAntiAlias(true);
	}
	

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On each touch-down outside the focused EditText the soft keyboard is hidden; the event
		// is then passed on to the normal dispatch either way.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (dataCenter.isTouchOutsideEditText(v, ev)) {
				dataCenter.hideKeyboard(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}
	
	
	/**
	 * 打开 ActivityMainNoDuty 页面
	 */
	public void consent(View v) {
		Intent mainIntent = new Intent(this,ActivityMainNoDuty.class);
		startActivity(mainIntent);
	}
	
	
	/**
	 * 工具方法
	 */
	public static boolean isDigitsOnly(String str) {
	    // Characters 48 to 57 are '0' to '9', so "0123" gives true while "12a", "", "  " and null
	    // give false, because blank input never enters the loop.
	    boolean result = false;
	    if (!isBlank(str)) {
	      for (int i = 0; i < str.length(); i++) {
	        if ((str.charAt(i) > 57) || (str.charAt(i) < 48)) {
	          return result;
	        }
	      }
	      result = true;
	    }
	    return result;
	}
	
	private static boolean isBlank(String string) {
		return (string == null) || (string.trim().length() == 0);
	}
	
	
	// ******************Response*************************
	/**
	 * 监听登录结果
	 */
	public void onEventMainThread(ParentProfileHolder result) {
		// Only login results tagged with this activity's TAG in the email field are handled; other
		// screens' results are ignored.
		if (TAG.equals(result.getEmail())) {
			if (result.getCode() == 200) {
				// The result is stored and saved before the push login and finish, and
				// "registersuccess" is posted as a plain String event after the screen closes.
				dataCenter.handleLoginResult(result);
				CommonUtils.saveLoginInfo(this, dataCenter);
				new PushLoginHandler(context, dataCenter, result).handleLogin();
				progressDialog.dismiss();
				finish();
				EventBus.getDefault().post("registersuccess");
			} else {
				MyBigDialog error = new MyBigDialog(this,R.style.dialog_contact);
				error.setContent("登录错误，\n请重试！");
				error.setSubmitListener(new RegisterDialogDismissClick(this, error));
				error.hideCancel();
				error.show();
			}
		}
	}
	
	
	/**
	 * 注册结果回调
	 */
	public void onEventMainThread(ReportHolder registerResult) {
		// On success the phone and password saved by the register listener are stored on the data
		// centre and the first-registration flag is set to false; 800 and 1300 get their own
		// messages and any other type gets a generic error.
		if (registerResult.getType() == 200) {
			MyDialog my = showMessageDialog("注册成功!");
			my.setSubmitListener(new RegisterSuccessDialogClick(this, my));
			DataCener md = DataCener.getInstance();
			if(null != md) {
				md.setUsername(phone);
				md.setPassword(password);
				md.savePreference("isFirstRegist", Boolean.valueOf(false));
				md.setFirstRegist(false);
			}
			// 本地保持一份用户信息
			CommonUtils.saveLoginInfo(this, dataCenter);
				
		} else if (registerResult.getType() == 800) {
			showMessageDialog("该用户已注册!");
		} else if (registerResult.getType() == 1300){
			showMessageDialog ("验证码错误，请获取验证码");
		} else {
			showMessageDialog("注册错误，请重试！");
		}
		// Runs for every result type, so the loading dialog shown by the register listener is
		// always closed.
		progressDialog.dismiss();
	}
	
	
	/**
	 * 验证码请求结果
	 */
	public void onEventMainThread(NoticeHolder smsResult) {
		if (smsResult.getType() == 200) {
			dataCenter.showToast(context, "已发送，请查收");
		} else {
			showMessageDialog("验证码请求失败!");
		}
	}
	
	
	/**
	 * 监听二维码结果
	 */
	public void onEventMainThread(SerializableHolder holder) {
		if (null == holder || !"ActivityRegister".equals(holder.getPayload())) return;
		recommendedIdEdit.setText(holder.getLabel());
	}
	
	
	// ******************Listener*************************
	/**
	 * 注册事件监听
	 */
	class RegisterClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The checks run in order and stop at the first failure, each with its own toast, so
			// the request is sent only when all pass.
			if ("".equals(phoneEdit.getText().toString())) {
				dataCenter.showToast(context, "手机号码不为空");
			} else if (!CommonUtils.isPhoneNumber(phoneEdit.getText().toString().trim())) {
				dataCenter.showToast(context, "手机号码不正确");
			} else if ("".equals(verifyEdit.getText().toString())) {
				dataCenter.showToast(context, "验证码不为空");
			} else if ("".equals(passwordEdit.getText().toString())) {
				dataCenter.showToast(context, "密码不为空");
			} else if (passwordEdit.getText().toString().length() < 6 	|| passwordEdit.getText().toString().length() > 16) {
				dataCenter.showToast(context, "密码为6-16位");
			} else if (!CommonUtils.isValidPassword(passwordEdit.getText().toString())) {
				dataCenter.showToast(context, "您输入的密码格式有误，输入密码不包含特殊字符！");
			} else if (!agreementCheck.isChecked()) {
				dataCenter.showToast(context, "您是否同意《服务条款》！");
			} else {
				progressDialog.show();
				phone = phoneEdit.getText().toString();
				if (null != phone)phone = phone.trim();
				password = passwordEdit.getText().toString();
				if (null != password) password = password.trim();
				verifyCode = verifyEdit.getText().toString();
				if (null != verifyCode) verifyCode = verifyCode.trim();
				String recommendedId = recommendedIdEdit.getText().toString();
				// Cached chat user data is cleared when the phone being registered differs from
				// the username the data centre already holds.
				if (!CommonUtils.isEmpty(phone) && !phone.equals(dataCenter.getUsername()))
					ChatUserManager.getInstance(context).clearAll();
				if (dataCenter != null) {
					dataSession.requestRegister(phone, password, verifyCode, recommendedId);
				}
			}
		}
	}
	
	
	/**
	 * 验证码点击事件监听
	 */
	class VerifyCodeClickListener implements View.OnClickListener {
		/**
		 * Keeps a reference to the enclosing activity next to the listener instance that is passed
		 * to the countdown runnable.
		 */
		final ActivityRegister register = ActivityRegister.this;
		@Override
		public void onClick(View v) {
			// Set to false on every click, before validation, so it changes even when the phone
			// number is rejected.
			sendingCode=false;
			if ("".equals(phoneEdit.getText().toString())) {
				dataCenter.showToast(context, "手机号码不为空");
			} else if (!CommonUtils.isPhoneNumber(phoneEdit.getText().toString().trim())) {
				dataCenter.showToast(context, "手机号码不正确");
			} else {
				if (dataCenter != null) {
					phone = phoneEdit.getText().toString();
					if (!CommonUtils.isEmpty(phone)) {
						// Starts at 61, and the button is disabled and greyed before the code
						// request and countdown task start, so repeated taps cannot send another
						// request.
						countdownSeconds = 61;
						getVerifyButton.setEnabled(false);
						getVerifyButton.setBackgroundResource(R.drawable.big_gray_radius2);
						dataCenter.sendChatMessage(phone);
						verifyRequested = true;
						TaskExecutor.execute(new RegisterCountdownRunnable(this));
					} else {
						Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}
	
	
	
	/**
	 * Each of the three input fields gets its own watcher instance built around this activity.
	 */
	private TextWatcher phoneWatcher = new RegisterClearVisibilityWatcher(this);
	private TextWatcher verifyWatcher = new RegisterSecondClearVisibilityWatcher(this);
	private TextWatcher passwordWatcher = new RegisterThirdClearVisibilityWatcher(this);
	

	/**
	 * The clear listeners are bound in initViews, where the password clear button is given
	 * clearRecommendedListener.
	 */
	private View.OnClickListener clearPhoneListener = new RegisterClearNameClick(this);
	
	
	private View.OnClickListener clearRecommendedListener = new RegisterClearSmsCodeClick(this);
	
	
	private View.OnClickListener clearVerifyListener = new RegisterClearPhoneClick(this);
	
	
}
