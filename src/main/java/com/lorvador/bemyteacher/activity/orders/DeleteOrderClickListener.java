/*
 * On each click, builds a new confirmation MyDialog, stores it in the host's resultDialog and
 * shows it with delete wording.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.hzganggangparents.R;

class DeleteOrderClickListener implements View.OnClickListener {

	final ActivityCourseDetail activity;
	
	DeleteOrderClickListener(ActivityCourseDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 弹出确认删除的对话框
		activity.resultDialog = new MyDialog(activity, R.style.dialog_contact);
		activity.resultDialog.setContent("是否删除课程？删除后课程将消失。");
		activity.resultDialog.setSubmitText("删除");
		activity.resultDialog.setCancelText("不删除");
		// DeleteConfirmListener closes the dialog through resultDialog, so this stored instance is
		// the one dismissed.
		activity.resultDialog.setSubmitListener(new DeleteConfirmListener(this));
		activity.resultDialog.show();
	}

}
