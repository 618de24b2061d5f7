/*
 * Builds a title-less dialog from the dialog_my_big layout, holding a title row, content text, and
 * submit and cancel text buttons. The constructors inflate the layout and bind the views, and the
 * setters afterwards change text, size and click handlers. By default the cancel view cancels the
 * dialog, and passing null to either listener setter restores that behaviour. The title, content
 * and listener setters do nothing when the layout lacks the view they target.
 */
package com.lorvador.bemyteacher.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hzganggangparents.R;

/**
 * 联系教师时的弹出框
 * 
 */
public class MyBigDialog extends Dialog {
	private TextView cancelButton;
	private TextView submitButton;
	private TextView contentText;
	private TextView titleText;
	private LinearLayout titleLayout;
	/**
	 * Field initialisers run before the constructor bodies, so this listener already exists when
	 * bindViews attaches it.
	 */
	private View.OnClickListener cancelListener = new BigDialogCancelListener(this);

	public MyBigDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		// The no-title feature has to be requested before setContentView, because Android rejects
		// feature requests once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题
		this.setContentView(R.layout.dialog_my_big);
		bindViews();
	}

	public MyBigDialog(Context context, int theme) {
		super(context, theme);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题
		this.setContentView(R.layout.dialog_my_big);
		bindViews();
	}

	public MyBigDialog(Context context) {
		super(context);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题
		this.setContentView(R.layout.dialog_my_big);
		bindViews();
	}

	private void bindViews() {
		cancelButton = (TextView) this.findViewById(R.id.dialog_contact_cancel);
		submitButton = (TextView) this.findViewById(R.id.dialog_contact_submit);
		contentText = (TextView) this.findViewById(R.id.dialog_contact_text);
		titleText = (TextView) this.findViewById(R.id.dialog_contact_title);
		titleLayout = (LinearLayout) findViewById(R.id.dialog_contact_titlelayout);
		if (cancelButton != null) {
			cancelButton.setOnClickListener(cancelListener);
		}
	}

	public void setTitle(String text) {
		if (titleText != null) {
			titleText.setText(text);
			// Setting a title is what makes the title row visible.
			titleLayout.setVisibility(View.VISIBLE);
		}
	}

	public void setContent(String text) {
		if (contentText != null) {
			contentText.setText(text);
		}
	}

	public void setContentAndSize(String text, int sizeSp) {
		if (contentText != null) {
			contentText.setText(text);
			// The size is applied in dp, so it ignores the user's font scale setting.
			contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeSp);
		}
	}

	public void setSubmitListener(View.OnClickListener listener) {
		if (listener == null) {
			if (submitButton != null) {
				// With no listener, the submit view falls back to cancelling the dialog.
				submitButton.setOnClickListener(cancelListener);
			}
		} else {
			if (submitButton != null) {
				submitButton.setOnClickListener(listener);
			}
		}
	}

	/**
	 * 设置确定按钮上的文字
	 * @param text
	 */
	public void setSubmitText(String text) {
		submitButton.setText(text);
	}

	/**
	 * 设置取消按钮上的文字
	 * @param text
	 */
	public void setCancelText(String text) {
		cancelButton.setText(text);
	}

	public void setCancelListener(View.OnClickListener listener) {
		if (listener == null) {
			if (cancelButton != null) {
				cancelButton.setOnClickListener(cancelListener);
			}
		} else {
			if (cancelButton != null) {
				cancelButton.setOnClickListener(listener);
			}
		}
	}

	public void hideCancel() {
		if (cancelButton != null) {
			cancelButton.setVisibility(View.GONE);
			submitButton.setBackgroundResource(R.drawable.btn_pressed_orange_bg3);
		}
	}

}
