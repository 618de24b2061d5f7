package com.lorvador.bemyteacher.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorvador.bemyteacher.AppTestCase;

import org.junit.Test;

import java.util.concurrent.Callable;

public class StartJobsTest extends AppTestCase {

	@Test
	public void job01_freshInstallGoesToTheGuide() {
		final ActivitySplash splash = start(ActivitySplash.class);
		waitFor("the splash to route", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return splash.isFinishing();
			}
		});
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(ActivityGuide.class.getName(), next.getComponent().getClassName());
	}
}
