/*
 * A click handler that empties the name field of the SignupInfoView passed in, reading its
 * nameEdit each time it fires.
 */
package com.lorvador.bemyteacher.view.usesimplify;

import android.view.View;

/**
 * 清空学员姓名
 */
class DeleteClickListener implements View.OnClickListener {
	final SignupInfoView infoView;

	DeleteClickListener(SignupInfoView infoView) {
		this.infoView = infoView;
	}

	@Override
	public void onClick(View v) {
		infoView.nameEdit.setText("");
	}
}
