package com.lorvador.bemyteacher.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ListView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.lorvador.bemyteacher.AppTestCase;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * What the tests of the order and posted-request screens share: a fresh dictionary database, the
 * parent whose seed records they use, and taps on popups and list rows.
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
