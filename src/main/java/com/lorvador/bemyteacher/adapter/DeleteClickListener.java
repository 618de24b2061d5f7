/*
 * Asks the user to confirm before one recruitment post is deleted. Each click builds both a
 * loading dialog and a confirmation dialog but shows only the confirmation. Its submit button
 * hands both dialogs to DeleteConfirmListener, which carries this row's demand id and position on
 * to the delete request.
 */
package com.lorvador.bemyteacher.adapter;

import android.app.Dialog;
import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.hzganggangparents.R;

class DeleteClickListener implements View.OnClickListener {

	final ReleaseCourseAdapter adapter;
	final int position;
	final Long demandId;

	DeleteClickListener(ReleaseCourseAdapter adapter, Long demandId, int position) {
		this.adapter = adapter;
		this.demandId = demandId;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		final Dialog loadingDialog = adapter.dataCenter.createLoadingDialog(adapter.context,
				"删除中");
		final MyDialog confirmDialog = new MyDialog(adapter.context, R.style.dialog_contact);
		confirmDialog.setContent("确定删除，所有课程相关信息将无法恢复？");
		confirmDialog.setSubmitText("确认");
		confirmDialog.setCancelText("取消");
		confirmDialog.setSubmitListener(new DeleteConfirmListener(this, loadingDialog, confirmDialog));
		confirmDialog.show();
	}

}
