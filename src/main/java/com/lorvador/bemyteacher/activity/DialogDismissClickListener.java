/*
 * Closes the given MyBigDialog when its button is clicked; LoginClickListener sets it as the
 * submit listener of the dialog shown for an empty account or password.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyBigDialog;

// Dialog消失
class DialogDismissClickListener implements View.OnClickListener {

	final MyBigDialog dialog;
	final LoginClickListener clickListener;

	DialogDismissClickListener(LoginClickListener clickListener, MyBigDialog dialog){
		this.clickListener = clickListener;
		this.dialog = dialog;		
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();		
	}

}
