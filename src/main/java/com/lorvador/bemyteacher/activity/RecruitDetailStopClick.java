/*
 * Shows a confirm dialog asking whether to stop the ongoing recruitment. It attaches
 * RecruitDetailStopConfirmClick to the dialog's submit button, passing this listener so the
 * confirm step can reach the detail activity.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

class RecruitDetailStopClick implements View.OnClickListener {
	final ActivityRecruitmentDetail detail;

	RecruitDetailStopClick(ActivityRecruitmentDetail recruitmentDetail) {
		detail = recruitmentDetail;
	}

	@Override
	public void onClick(View arg0) {
		// 点击的是终止招聘的按钮
		// 弹出提示对话框
		MyDialog myDialog = detail.showCustomDialog(
				"招聘正在进行中，确认终止招聘？", "确认", "取消");
		myDialog.setSubmitListener(new RecruitDetailStopConfirmClick(this,
				myDialog));
	}
}
