/*
 * Text field that intercepts paste so that clipboard text goes through
 * SmileyManager.buildSmileyText before it is inserted. Every other context menu action goes to
 * EditText unchanged.
 */
package com.lorvador.bemyteacher.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lorvador.bemyteacher.common.chat.SmileyManager;

public class CustomEditText extends EditText {

	private static final int pasteId = android.R.id.paste;
	private SmileyManager chatHelper;
	private Context context;

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		chatHelper = SmileyManager.getInstance(context);
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		if (id == pasteId) {
			try {
				ClipboardManager manager = (ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				// The cast throws if the clipboard holds styled text rather than a String, and any
				// exception in this block falls through to the default paste below.
				String clipValue = (String) manager.getText();
				// The selection ends can arrive in either order, so they are sorted; selecting
				// from 5 back to 2 replaces characters 2 through 4.
				int start = Math.min(getSelectionStart(), getSelectionEnd());
				int end = Math.max(getSelectionStart(), getSelectionEnd());
				getText().replace(start, end, chatHelper.buildSmileyText(clipValue));
				// The cursor moves to the end of the whole text, not to the end of the pasted
				// part.
				if(getText() != null){
					setSelection(getText().toString().length());
				}
				return true;
			} catch (Exception e) {
			}
		}
		return super.onTextContextMenuItem(id);
	}

}
