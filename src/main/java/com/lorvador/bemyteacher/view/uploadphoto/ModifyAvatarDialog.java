/*
 * Builds a title-less dialog whose content is a white vertical list of three full-width text rows.
 * The first two rows call the abstract captureImage and pickFromGallery, so each concrete subclass
 * decides what they do. Those two rows do not dismiss the dialog; only the third row does. Both
 * constructors build the rows right after super, before any subclass field initialisers run, but
 * the abstract methods are called only later, on a tap.
 */
package com.lorvador.bemyteacher.view.uploadphoto;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 修改头像对话框：“拍照”、“从手机相册选择”、“取消”三项，前两项由子类实现。
 */
public abstract class ModifyAvatarDialog extends Dialog {

	public ModifyAvatarDialog(Context context) {
		super(context);
		initViews(context);
	}

	public ModifyAvatarDialog(Context context, int theme) {
		super(context, theme);
		initViews(context);
	}

	/** 拍照 */
	public abstract void captureImage();

	/** 从相册选择 */
	public abstract void pickFromGallery();

	private void initViews(Context context) {
		// requestWindowFeature has to be called before setContentView, so it comes first here.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(0xFFFFFFFF);
		layout.addView(createItem(context, "拍照", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				captureImage();
			}
		}));
		layout.addView(createItem(context, "从手机相册选择", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickFromGallery();
			}
		}));
		layout.addView(createItem(context, "取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		}));
		setContentView(layout);
	}

	private TextView createItem(Context context, String text, View.OnClickListener listener) {
		// 15 dp in pixels gives every row the same padding on all four sides.
		int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
		TextView item = new TextView(context);
		item.setText(text);
		item.setGravity(Gravity.CENTER);
		item.setPadding(padding, padding, padding, padding);
		item.setOnClickListener(listener);
		item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return item;
	}
}
