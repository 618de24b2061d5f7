/*
 * Builds a title-less dialog from the dialog_my layout, with a title row, content text, and submit
 * and cancel text buttons configured through setters after construction. Construction requests no
 * title, sets the layout and looks up the views. It wires the cancel view to DialogCancelListener,
 * so a tap cancels the dialog. The listener setters fall back to that cancelling listener when
 * given null, and the title, content and listener setters return quietly when the layout has no
 * matching view.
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
 * 带标题、内容、确定和取消按钮的对话框
 * 
 */
public class MyDialog extends Dialog {
	private TextView cancelButton;
	private TextView submitButton;
	private TextView contentText;
	private TextView titleText;
	private LinearLayout titleLayout;
	/**
	 * Created during field initialisation, ahead of every constructor body, so bindViews can
	 * attach it to the cancel view.
	 */
	private View.OnClickListener cancelListener = new DialogCancelListener(this);

	public MyDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		// This must come before setContentView, because Android refuses a window feature request
		// once content exists.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题
		this.setContentView(R.layout.dialog_my);
		bindViews();
	}

	public MyDialog(Context context, int theme) {
		super(context, theme);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题
		this.setContentView(R.layout.dialog_my);
		bindViews();
	}

	public MyDialog(Context context) {
		super(context);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题
		this.setContentView(R.layout.dialog_my);
		bindViews();
	}

	private void bindViews() {
		cancelButton = (TextView) this.findViewById(R.id.dialog_contact_cancel);
		submitButton = (TextView) this.findViewById(R.id.dialog_contact_submit);
		contentText = (TextView) this.findViewById(R.id.dialog_contact_text);
		titleText = (TextView) this.findViewById(R.id.dialog_contact_title);
		titleLayout = (LinearLayout) this.findViewById(R.id.dialog_contact_titlelayout);
		if (cancelButton != null) {
			cancelButton.setOnClickListener(cancelListener);
		}
	}

	public void setTitle(String titleMsg) {
		if (titleText != null) {
			titleText.setText(titleMsg);
			// Setting a title also makes its containing row visible.
			titleLayout.setVisibility(View.VISIBLE);
		}
	}

	public void setContent(String msg) {
		if (contentText != null) {
			contentText.setText(msg);
		}
	}

	public void setContentAndSize(String content, int textSize) {
		if (contentText != null) {
			contentText.setText(content);
			// COMPLEX_UNIT_DIP treats textSize as density-independent pixels: 16 becomes 32 px on
			// a 2x screen, regardless of font scale.
			contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		}
	}

	public void setSubmitListener(View.OnClickListener listener) {
		if (listener == null) {
			if (submitButton != null) {
				// A null listener makes submit behave like cancel.
				submitButton.setOnClickListener(cancelListener);
			}
		} else {
			if (submitButton != null) {
				submitButton.setOnClickListener(listener);
			}
		}
	}

	/**
	 * 设置"确定"按钮上的文字
	 * @param msg
	 */
	public void setSubmitText(String msg) {
		submitButton.setText(msg);
	}

	/**
	 * 设置"取消"按钮上的文字
	 * @param msg
	 */
	public void setCancelText(String msg) {
		cancelButton.setText(msg);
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
