/*
 * Same behaviour for MyDialog: any click cancels that dialog, firing its cancel listener before it
 * closes.
 */
package com.lorvador.bemyteacher.view.dialog;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final MyDialog dialog;

	DialogCancelListener(MyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
