/*
 * Click handler that calls cancel on the ContactDialog it was built with, so the dialog's cancel
 * path runs before it is dismissed.
 */
package com.lorvador.bemyteacher.view;

import android.view.View;

/**
 * 取消按钮点击事件
 */
class ContactDialogCancelListener implements View.OnClickListener {
	final ContactDialog dialog;

	ContactDialogCancelListener(ContactDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
