/*
 * On each click, builds a new confirmation MyDialog, stores it in the host's resultDialog and
 * shows it with cancel wording.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.hzganggangparents.R;

class CancelOrderClickListener implements View.OnClickListener {

	final ActivityCourseDetail activity;
	
	CancelOrderClickListener(ActivityCourseDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 弹出确认取消的对话框
		activity.resultDialog = new MyDialog(activity, R.style.dialog_contact);
		activity.resultDialog.setContent("是否取消课程？取消后将关闭课程。");
		activity.resultDialog.setSubmitText("取消");
		activity.resultDialog.setCancelText("不取消");
		// Because the dialog is kept in resultDialog, CancelConfirmListener can dismiss this same
		// instance after sending the request.
		activity.resultDialog.setSubmitListener(new CancelConfirmListener(this));
		activity.resultDialog.show();
	}

}
