/*
 * Timer task that, on each run, posts an empty message with code 0 to the adapter's
 * countdownHandler, so the work runs on that handler's thread.
 */
package com.lorvador.bemyteacher.adapter;

import java.util.TimerTask;

class AutoScrollTask2 extends TimerTask {
	
	
	final ActivityDetailAdapter adapter;

	 AutoScrollTask2(ActivityDetailAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.countdownHandler.sendEmptyMessage(0);
	}
}
