/*
 * Contact dialog with a name, phone number, avatar, and cancel and submit buttons, built from
 * dialog_contact in each constructor. The cancel button gets its listener at construction. The
 * submit button only gets one once setPhone receives a non-null number, so until then the submit
 * button does nothing on tap. Every setter skips its view when the layout lacks that id.
 */
package com.lorvador.bemyteacher.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzganggangparents.R;

public class ContactDialog extends Dialog {
	private TextView nameText;
	private TextView phoneText;
	private ImageView avatarImage;
	private TextView cancelButton;
	private TextView submitButton;
	Context context;
	String phone;
	/**
	 * Field initializers run after super() returns but before the constructor body reaches
	 * findViews, so both listeners already exist when they are attached.
	 */
	private View.OnClickListener submitListener = new ContactSubmitClickListener(
			this);
	private View.OnClickListener cancelListener = new ContactDialogCancelListener(
			this);

	public ContactDialog(Context context, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		// The no-title feature must be requested before setContentView, because Android rejects
		// feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_contact);
		this.context = context;
		findViews();
	}

	public ContactDialog(Context context, int themeResId) {
		super(context, themeResId);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_contact);
		this.context = context;
		findViews();
	}

	public ContactDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_contact);
		this.context = context;
		findViews();
	}

	private void findViews() {
		cancelButton = (TextView) findViewById(R.id.dialog_contact_cancel);
		submitButton = (TextView) findViewById(R.id.dialog_contact_submit);
		nameText = (TextView) findViewById(R.id.dialog_contact_name);
		phoneText = (TextView) findViewById(R.id.dialog_contact_phone);
		avatarImage = (ImageView) findViewById(R.id.dialog_contact_img);
		
		if(cancelButton != null){
			cancelButton.setOnClickListener(cancelListener);
		}
	}

	public void setAvatar(Bitmap avatar) {
		if (avatarImage != null) {
			avatarImage.setImageBitmap(avatar);
		}
	}

	public void setAvatarResource(int resId) {
		if (avatarImage != null) {
			avatarImage.setImageResource(resId);
		}
	}

	public void setName(String name) {
		if (nameText != null) {
			nameText.setText(name);
		}
	}

	/**
	 * The number is stored before the listener is attached. Passing null overwrites the stored
	 * number with null but leaves in place a listener attached by an earlier call.
	 */
	public void setPhone(String phone) {
		this.phone = phone;
		if (phoneText != null) {
			phoneText.setText(phone);
		}
		if (phone != null) {
			if (submitButton != null) {
				submitButton.setOnClickListener(submitListener);
			}
		}
	}

}
