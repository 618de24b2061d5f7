/*
 * Shows a second kind of activity detail from a serialized list bean passed as the "bean" extra,
 * and finishes at once if it is missing. It keeps a single sign-up toggle button in step with the
 * data center's list of signed-up activity ids. onResume relabels the button as cancel when the
 * activity is in that list. The sign-up and cancel events flip the label, listener and id list,
 * then post a shared page event. Sharing goes through a social service set up in initShare and
 * opened from share.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.bean.infobean.PActivityListInfoBean;
import com.lorvador.bemyteacher.event.CancelActivitySignUpHolder;
import com.lorvador.bemyteacher.event.ActivitySignUpHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.event.UrlHolder;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.hzganggangparents.R;
import com.umeng.socialize.controller.UMSocialService;

import java.util.List;

/**
 * TypeⅡ活动详情
 *
 */
public class ActivityActivityDetail2 extends BaseActivity{
	PActivityListInfoBean activityInfo = null;
	
	private WebView webView;
	private TextView signupButton;
	
	private View.OnClickListener signupListener = new Detail2SignupListener(this);
	private View.OnClickListener cancelListener = new Detail2CancelListener(this);
	
	private UrlHolder pageEvent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_detail);
		
		activityInfo = (PActivityListInfoBean) getIntent().getSerializableExtra("bean");
		if(activityInfo == null){
			// finish skips all setup. An activity finished inside onCreate goes straight to
			// destruction without onResume, so the code below can use activityInfo.
			finish();
		} else {
			initShare();
			initViews();
			checkDetail();
		}
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// This only switches to the cancel state and never resets to sign-up, so that state comes
		// from initViews or the cancel event. The loop stops at the first id equal to the bean's
		// jump id.
		List<Long> signedActivities = dataCenter.getSignupActivityIds();
		for (int i = 0; i < signedActivities.size(); i++) {
			if(signedActivities.get(i).equals(activityInfo.getJump_id())) {
				signupButton.setText("取消报名");
				signupButton.setOnClickListener(cancelListener);
				break;
			}
		}
	}

	private UMSocialService shareService;
	/**
	 * 分享
	 * @param view
	 */
	public void share(View view) {

		if(activityInfo == null){
			return;
		}
		shareService.openShare(ActivityActivityDetail2.this,
				false);
	}

	/**
	 * 初始化分享服务
	 */
	private void initShare(){
		// The service must exist before setShareContent and before share opens it; the shared text
		// is just the activity name.
		shareService = com.umeng.socialize.controller.UMServiceFactory.getUMSocialService("com.umeng.share");
		shareService.setShareContent(activityInfo.getActivity_name());
        // 添加SSO授权处理
        new com.umeng.socialize.sso.SmsHandler().addToSocialSDK();
        
        new com.umeng.socialize.sso.UMQQSsoHandler(this, "YOUR_UMENG_QQ_APP_ID","YOUR_UMENG_QQ_APP_KEY").addToSocialSDK();
        // QZone is removed from the share panel, while the SMS and QQ handlers added above stay
        // available.
        shareService.getConfig().removePlatform(new com.umeng.socialize.bean.SHARE_MEDIA[]{com.umeng.socialize.bean.SHARE_MEDIA.QZONE});
	}
	
	/**
	 * 初始化UI实例对象
	 */
	private void initViews() {
		// One event object is reused for every sign-up or cancel post, always carrying 报名活动 as its
		// url.
		pageEvent = new UrlHolder();
		pageEvent.setUrl("报名活动");
		
		webView = (WebView) findViewById(R.id.webview);
		signupButton = (TextView) findViewById(R.id.detail_signup);
		signupButton.setOnClickListener(signupListener);
	}

	private void checkDetail() {
		if(activityInfo == null){
			return;
		}
	}
	
	/**
	 * On status 200 the button becomes a cancel button and the id is recorded, so a later onResume
	 * keeps the same state. The posted page event reaches other subscribers.
	 */
	public void onEventMainThread(ActivitySignUpHolder blankHolder) {
		if (blankHolder.getType() == 200) {
			final MyDialog dialog = showDialog("恭喜报名成功！请按时参加活动。", "好的");
			dialog.setSubmitListener(new Detail2DialogDismissListener(this, dialog));
			
			
			signupButton.setText("取消报名");
			signupButton.setOnClickListener(cancelListener);
			dataCenter.addSignupActivityId(activityInfo.getJump_id());
			
			EventBus.getDefault().post(pageEvent);
		} else {
			 showErrorDialog();
		}
	}
	
	/**
	 * Mirrors the sign-up handler: it restores the sign-up label and listener and removes the id,
	 * so onResume no longer switches to cancel.
	 */
	public void onEventMainThread(CancelActivitySignUpHolder blankHolder) {
		if (blankHolder.getType() == 200 ) {
			final MyDialog dialog = showDialog("取消报名成功！", "知道了");
			dialog.setSubmitListener(new Detail2DialogCloseListener(this, dialog));
			
			signupButton.setText("我要报名");
			signupButton.setOnClickListener(signupListener);
			dataCenter.removeSignupActivityId(activityInfo.getJump_id());
			
			EventBus.getDefault().post(pageEvent);
		} else {
			 showErrorDialog();
		}
	}
}
