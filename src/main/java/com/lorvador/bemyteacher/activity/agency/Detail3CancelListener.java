/*
 * Cancel-signup button handler for the third detail page; it acts only after activityDetail has
 * loaded.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.ActivityLogin;
import com.lorvador.bemyteacher.view.dialog.MyDialog;

/**
 * 取消报名：未登录时跳转登录页面，已登录时弹出对话框让用户确认是否取消
 * 
 */
class Detail3CancelListener implements View.OnClickListener  {
	
	final ActivityActivityDetail3 activity;
	
	Detail3CancelListener(ActivityActivityDetail3 ad) {
		this.activity = ad;
	}

	@Override
	public void onClick(View v) {
		// While activityDetail is null the click is ignored, because the confirm step reads its
		// activity id.
		if (activity.activityDetail != null) {
			// Without a token, the login page opens with a toast. With a token, a confirmation
			// dialog appears, and its submit handler sends the cancel request.
			if (!activity.dataCenter.hasToken()) {
				Intent intent = new Intent(activity, ActivityLogin.class);
				activity.startActivity(intent);
				Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
			} else {
				MyDialog dialogView = activity.showCustomDialog("确认取消报名？", "取消报名", "以后取消");
		        dialogView.setSubmitListener(new Detail3CancelConfirmListener(this, dialogView));
			}
			
		}
	}
	
}
