/*
 * Handles message 4659 from RegisterCountdownRunnable on the handler's thread. It shows the
 * remaining seconds on the get-code button; once the count reaches zero or below, it ends the
 * countdown and restores the button.
 */
package com.lorvador.bemyteacher.activity;

import android.os.Handler;
import android.os.Message;

import com.hzganggangparents.R;

class RegisterCountdownHandler extends Handler {
	final ActivityRegister register;

	RegisterCountdownHandler(ActivityRegister registerAc) {
		register = registerAc;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 4659) {
			String recnt = String.valueOf(register.countdownSeconds);
			register.getVerifyButton.setText(recnt + "秒后重发");
			// At zero the 秒后重发 text set just above is overwritten straight away by one of the two
			// labels below.
			if (register.countdownSeconds <= 0) {
				// Clearing verifyRequested ends the while loop in RegisterCountdownRunnable on its
				// next check.
				register.verifyRequested = false;
				if (!register.sendingCode) {
					register.getVerifyButton.setText("重新发送");
				} else {
					register.getVerifyButton.setText("获取验证码");
				}
				// The button is enabled again and gets its yellow background back, so a new code
				// can be requested.
				register.getVerifyButton.setEnabled(true);
				register.getVerifyButton.setBackgroundResource(R.drawable.big_yellow_radius);
			}
		}
	}
}
