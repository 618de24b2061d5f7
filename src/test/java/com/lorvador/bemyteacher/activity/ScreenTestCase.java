package com.lorvador.bemyteacher.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hzganggangparents.R;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.lorvador.bemyteacher.AppTestCase;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the tests of the order and posted-request screens share: a fresh dictionary database, the
 * login of the parent whose seed records they use, and taps on texts, popups, dialogs and list rows.
 */
public abstract class ScreenTestCase extends AppTestCase {

	/**
	 * Each test is a fresh start of the app, but static singletons outlive a test in the JVM: the
	 * database helper and its DAOs would still hold the database of an earlier test's app. Only
	 * DAOs without a finalizer are dropped (a finalizer releases the helper in use).
	 */
	@Before
	public void freshDatabase() throws Exception {
		OpenHelperManager.setHelper(null);
		for (String dao : new String[] { "DictionarySerializableBeanDao", "AddressCodeSerializableBeanDao",
				"chat.MsgLastBeanDao" }) {
			Field f = Class.forName("com.lorvador.bemyteacher.database." + dao).getDeclaredField("mInstance");
			f.setAccessible(true);
			f.set(null, null);
		}
	}

	/** The second parent of the seed data, whose orders and posted requests these jobs read and change. */
	protected static final String PARENT2 = "13800000077";

	protected void logInAs(String phone) {
		ActivityLogin login = start(ActivityLogin.class);
		type(login, R.id.login_user_edit, phone);
		type(login, R.id.login_passwd_edit, PASSWORD);
		click(login, R.id.login_login_btn);
		waitFor("login", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return DataCener.getInstance().hasToken();
			}
		});
	}

	/** The content of the popup window shown last. */
	protected static View popupView() {
		return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	protected static void popupClick(int id) {
		View v = popupView().findViewById(id);
		assertTrue(v.isShown());
		v.performClick();
		idle();
	}

	/** The last dialog shown that is still showing, or null. */
	protected static Dialog shownDialog() {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(R.id.dialog_contact_text) != null) {
				return dialogs.get(i);
			}
		}
		return null;
	}

	protected static String dialogText() {
		Dialog d = shownDialog();
		assertNotNull("no dialog shows", d);
		return ((TextView) d.findViewById(R.id.dialog_contact_text)).getText().toString();
	}

	protected static void confirmDialog() {
		Dialog d = shownDialog();
		assertNotNull("no dialog shows", d);
		d.findViewById(R.id.dialog_contact_submit).performClick();
		idle();
	}

	protected static void waitForDialog(final String text) {
		waitFor("dialog " + text, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Dialog d = shownDialog();
				return d != null && text.equals(((TextView) d.findViewById(R.id.dialog_contact_text)).getText().toString());
			}
		});
	}

	/** The rows of a list, without its header and footer views. */
	protected static int rows(ListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	protected static View row(ListView list, int i) {
		return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
	}

	protected static String repeat(String s, int n) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < n; i++) {
			b.append(s);
		}
		return b.toString();
	}

}
