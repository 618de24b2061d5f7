/*
 * Worker loop for the verification countdown. While verifyRequested is true, it sends message 4659
 * to the activity's handler, decrements countdownSeconds, then sleeps one second.
 */
package com.lorvador.bemyteacher.activity;

class RegisterCountdownRunnable implements java.lang.Runnable {
	final ActivityRegister.VerifyCodeClickListener task;

	RegisterCountdownRunnable(ActivityRegister.VerifyCodeClickListener verifyCodeClickListener) {
		task = verifyCodeClickListener;
	}

	@Override
	public void run() {
		// The loop never stops by itself; it ends only when the handler clears verifyRequested
		// after the count reaches zero.
		while (task.register.verifyRequested) {
			task.register.handler.sendEmptyMessage(4659);
			task.register.countdownSeconds--;
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
