/*
 * Dismisses first, then builds a tel: URI from the dialog's phone field and starts it with the
 * dialog's context. ACTION_DIAL only opens the dialer, so it needs no call permission.
 */
package com.lorvador.bemyteacher.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 拨打按钮点击事件：关闭对话框并打开拨号界面，号码已填好，由用户拨出
 */
class ContactSubmitClickListener implements View.OnClickListener {
	final ContactDialog dialog;

	ContactSubmitClickListener(ContactDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dialog.phone));
		dialog.context.startActivity(dial);
	}
}
