/*
 * Pairs an Android Dialog reference with an Integer count, both null until set; the value, id and
 * parent id slots keep base behaviour.
 */
package com.lorvador.bemyteacher.event;

import android.app.Dialog;

public class DialogCountHolder extends BaseDataHolder {

	private Integer count;
	private Dialog dialog;

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Dialog getDialog() {
		return dialog;
	}

	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}
}
