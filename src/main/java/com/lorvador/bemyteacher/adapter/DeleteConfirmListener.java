package com.lorvador.bemyteacher.adapter;

import android.app.Dialog;
import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

/**
 * Runs when the delete is confirmed. It requires adapter.dataCenterInfo to be non-null.
 */
class DeleteConfirmListener implements View.OnClickListener {
	final MyDialog mm;
	final Dialog loadingDialog;
	final DeleteClickListener listener;

	DeleteConfirmListener(DeleteClickListener listener, Dialog loadingDialog, MyDialog mm) {
		this.listener = listener;
		this.loadingDialog = loadingDialog;
		this.mm = mm;
	}

	@Override
	public void onClick(View v) {
		// The loading dialog is shown first and passed to requestDeleteRecruitment; this class never
		// dismisses it.
		loadingDialog.show();
		listener.adapter.dataCenterInfo.requestDeleteRecruitment(listener.demandId, listener.position,
				loadingDialog);
		mm.dismiss();
	}

}
