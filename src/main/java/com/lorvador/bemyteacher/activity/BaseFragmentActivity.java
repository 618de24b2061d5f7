package com.lorvador.bemyteacher.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lorvador.bemyteacher.common.ActivityStack;
import de.greenrobot.event.EventBus;

/**
 * Base of the screens that host fragments. Like BaseActivity it joins the activity stack and the
 * event bus in onCreate and leaves both in onDestroy.
 */
public class BaseFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.pushActivity(this);
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.removeActivity(this);
		EventBus.getDefault().unregister(this);
	}
}
