/*
 * Settings screen that shows the app version and routes taps on its option rows by view id. Option
 * 2 shows the loading dialog and requests the server config; the ServerConfigHolder event cancels
 * the dialog, then shows an update prompt or a "no new version" toast. The exit button requests
 * exit-login, and the ProfileHolder event either signs out or shows an error. dataCenter and
 * dataSession are inherited fields filled in initView, so initView must run before any tap or
 * event arrives.
 */
package com.lorvador.bemyteacher.activity.setup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.ActivityLogin;
import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.bean.ServerConfigBean;
import com.lorvador.bemyteacher.common.UpdateManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.NumberFlagHolder;
import com.lorvador.bemyteacher.event.ProfileHolder;
import com.lorvador.bemyteacher.event.ServerConfigHolder;
import de.greenrobot.event.EventBus;
import com.hzganggangparents.R;

public class ActivitySetUpPage extends BaseActivity {

	private TextView orderDot;
	private TextView updateText;
	private TextView exitButton;

	private Dialog progressDialog = null;
	private Context context = null;
	/**
	 * Slide-in plays on the exit button in each onResume; slide-out plays on the exit layout after
	 * a successful sign-out.
	 */
	private Animation slideInAnimation, slideOutAnimation;// 退出按钮动画

	private LinearLayout exitLayout;

	@Override
	protected void onCreate(Bundle ex) {
		super.onCreate(ex);
		setContentView(R.layout.activity_setup);
		initView();
	}

	private void initView() {
		context = this;
		// 获取DataCenter
		dataCenter = DataCener.getInstance();
		// The same dialog instance is shown in logout and cancelled by the server-config event, so
		// both must use this field.
		progressDialog = dataCenter.createLoadingDialog(context);

		updateText = (TextView) findViewById(R.id.main_mine_updatestring);

		// If the version lookup throws, the exception is swallowed and the label keeps its layout
		// text.
		try {
			updateText.setText("当前版本" + getVersionName());
		} catch (Exception e) {
		}

		if (!CommonUtils.isEmpty(dataCenter)) {
			// dataSession is used by the exit button; if dataCenter were empty it would stay
			// unassigned.
			dataSession = dataCenter.getCometManager();
		}
		if (!CommonUtils.isEmpty(dataCenter)
				&& !CommonUtils.isEmpty(dataCenter.getParentInfo())) {
		}

		slideInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.slide_bottom_in);
		slideOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.slide_bottom_out);

		exitLayout = (LinearLayout) findViewById(R.id.exit_layout);

		orderDot = (TextView) findViewById(R.id.main_mine_orderdot);

	}

	@Override
	protected void onResume() {
		// The button is looked up again on every resume, so the slide-in runs each time the screen
		// returns to the front.
		exitButton = (TextView) findViewById(R.id.exit_btn);
		exitButton.startAnimation(slideInAnimation);
		super.onResume();
	}

	/**
	 * Reads versionName from this package's PackageInfo; uses context, so it is valid only after
	 * initView has set it.
	 */
	public String getVersionName() throws Exception {
		PackageManager packageManager = context.getPackageManager();
		PackageInfo pkInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
		return pkInfo.versionName;
	}

	private void logout() {
		progressDialog.show();
		try {
			// On success the dialog stays open until onEventMainThread(ServerConfigHolder) cancels
			// it; only a thrown exception cancels it here.
			DataCener.getInstance().getCometManager().requestServerConfig();
		} catch (Exception e) {
			progressDialog.cancel();
		}
	}

	public void setoptions(View v) {
		switch (v.getId()) {

		case R.id.setup_option2:
			logout();
			break;

		case R.id.setup_option3:
			startActivity(new Intent(ActivitySetUpPage.this,
					ActivityFeedBack.class));
			break;

		case R.id.setup_option4:
			startActivity(new Intent(ActivitySetUpPage.this,
					ActivityMainAboutUs.class));
			break;

		case R.id.setup_option5:
			startActivity(new Intent(ActivitySetUpPage.this,
					ActivityMainMoreHelp.class));
			break;

		case R.id.setup_option6:
			startActivity(new Intent(ActivitySetUpPage.this,
					ActivityMainNoDuty.class));
			break;

		case R.id.setup_option7:
			startActivity(new Intent(ActivitySetUpPage.this,
					ActivityAllVideo.class));
			break;

		case R.id.exit_btn:
			dataSession.requestExitLogin();
			break;

		}

	}

	/**
	 * Invoked by EventBus on the main thread. A non-zero upgrade level starts the update prompt
	 * with its URL and content and reveals orderDot. A missing level, a zero level or a null bean
	 * shows the toast; a null holder only closes the dialog.
	 */
	public void onEventMainThread(ServerConfigHolder sch) {
		progressDialog.cancel();
		if (sch != null) {

			ServerConfigBean scb = sch.getServerConfig();
			if (scb != null
					&& null != scb.getUpgradelevel()
					&& 0L != scb.getUpgradelevel()) {
				UpdateManager thread = new UpdateManager(context);
				thread.setDownloadUrl(scb.getLatestversionurl());
				thread.showUpdate(scb.getUpgradelevel(), scb.getUpgradecontent());
				orderDot.setVisibility(View.VISIBLE);
				// 如果无版本更新
			} else {
				Toast.makeText(context, "无新版本更新", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Type 200 marks a successful exit. Token and password are cleared in memory, and the saved
	 * "token" preference is overwritten before the login screen opens. Any other type shows a
	 * failure dialog and keeps the session.
	 */
	public void onEventMainThread(ProfileHolder ex) {

		// 退出成功
		if (ex.getType() == 200) {
			dataCenter.setToken(null);
			CommonUtils.savePreference(context, "token", "");
			dataCenter.setPassword(null);
			exitLayout.setVisibility(View.GONE);
			exitLayout.startAnimation(slideOutAnimation);
			// 清除其他模块的内存缓存数据
			dataCenter.clearUserData();
			
			startActivity(new Intent(context, ActivityLogin.class));
			finish();
			// Posted after finish, so only other subscribers see it: the flag is enabled with
			// number 0.
			NumberFlagHolder holder = new NumberFlagHolder();
			holder.setEnabled(true);
			holder.setNumber(0);
			EventBus.getDefault().post(holder);
		} else {
			showMessageDialog("退出登入失败!");
		}
	}

}
