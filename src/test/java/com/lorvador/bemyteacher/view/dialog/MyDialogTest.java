/*
 * Shows MyDialog closing when its submit button is clicked with a null submit listener, hosted in
 * a plain Robolectric activity.
 */
package com.lorvador.bemyteacher.view.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.hzganggangparents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyDialogTest {

	@Test
	public void submitWithoutListenerCancelsTheDialog() {
		// setup() drives the activity to resumed, so the dialog has a live window to show in.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MyDialog dialog = new MyDialog(activity, R.style.dialog_contact);
		dialog.setContent("帐号或者密码不能为空");
		dialog.setSubmitListener(null);
		dialog.show();
		assertTrue(dialog.isShowing());
		((TextView) dialog.findViewById(R.id.dialog_contact_submit)).performClick();
		assertFalse(dialog.isShowing());
	}
}
