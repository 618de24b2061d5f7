/*
 * Runs the delete once the user confirms: it shows the loading dialog, asks the adapter's
 * DataCenter to delete the recruitment by demand id and row position, and closes the confirmation
 * dialog.
 */
package com.lorvador.bemyteacher.adapter;

import android.app.Dialog;
import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

class DeleteConfirmListener implements View.OnClickListener {
	final MyDialog confirmDialog;
	final Dialog loadingDialog;
	final DeleteClickListener listener;

	DeleteConfirmListener(DeleteClickListener listener, Dialog loadingDialog, MyDialog confirmDialog) {
		this.listener = listener;
		this.loadingDialog = loadingDialog;
		this.confirmDialog = confirmDialog;
	}

	@Override
	public void onClick(View v) {
		// The loading dialog is shown first and passed to requestDeleteRecruitment; this class never
		// dismisses it.
		loadingDialog.show();
		listener.adapter.dataCenterInfo.requestDeleteRecruitment(listener.demandId, listener.position,
				loadingDialog);
		// The confirmation closes only after the request call returns, so the loading dialog is
		// already showing behind it.
		confirmDialog.dismiss();
	}

}
