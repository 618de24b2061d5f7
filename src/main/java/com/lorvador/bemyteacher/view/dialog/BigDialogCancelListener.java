/*
 * Cancels the MyBigDialog it holds on any click, which runs the dialog's cancel listener and
 * dismisses it.
 */
package com.lorvador.bemyteacher.view.dialog;

import android.view.View;

class BigDialogCancelListener implements View.OnClickListener {
	final MyBigDialog dialog;

	BigDialogCancelListener(MyBigDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
