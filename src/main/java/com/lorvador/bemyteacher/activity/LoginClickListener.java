/*
 * Handles the login button: an empty account or password opens an error dialog, an account that
 * CommonUtils.isPhoneNumber rejects shows a toast, and otherwise it shows the progress dialog and
 * calls saveLoginInfo on the login activity.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.view.dialog.MyBigDialog;
import com.hzganggangparents.R;

// 登陆
class LoginClickListener implements View.OnClickListener {

	final ActivityLogin activity;

	LoginClickListener(ActivityLogin activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		// 判断用户名密码是否被填写
		if ("".equals(activity.userEdit.getText().toString()) ||
				"".equals(activity.passwordEdit.getText().toString())) {
			// The dialog's submit button only dismisses it, through DialogDismissClickListener,
			// and leaves both fields unchanged.
			final MyBigDialog dialog = new MyBigDialog(activity, R.style.dialog_contact);				
			dialog.setTitle("登录错误");
			dialog.setContent("帐号或者密码不能为空，\n请输入后再登录！");				
			dialog.setSubmitListener(new DialogDismissClickListener(this, dialog));
			dialog.hideCancel();
			dialog.show();
			
		} else {
		
			// 判断手机号码是否正确
			if(CommonUtils.isPhoneNumber(activity.userEdit.getText().toString().trim())){
				// Only text accepted by CommonUtils.isPhoneNumber gets here. The progress dialog
				// is shown before saveLoginInfo() runs.
				activity.progressDialog.show();
				activity.saveLoginInfo();					
			}else {				
				activity.dataCenter.showToast(activity.context, "手机号码不正确");
			}
		}	
	}

}
