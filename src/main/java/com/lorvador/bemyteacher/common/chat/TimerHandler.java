/*
 * Turns message 9 into the elapsed recording time: whole seconds since recordStartTime, shown as
 * mm:ss, so 75 s shows as 01:15; other messages are ignored.
 */
package com.lorvador.bemyteacher.common.chat;

import android.os.Handler;
import android.os.Message;

import java.util.Calendar;

class TimerHandler extends Handler {
	final ChatVoicePanel panel;

	TimerHandler(ChatVoicePanel p) {
		panel = p;
	}

	@Override
	public void handleMessage(Message msg) {
		// Saved so finishRecording can remove pending messages with the same what.
		panel.message = msg;
		super.handleMessage(msg);

		switch (msg.what) {

		case 9:

			panel.recordEndTime = Calendar.getInstance().getTimeInMillis();
			int seconds = (int) ((panel.recordEndTime - panel.recordStartTime) / 1000);
			System.out.println("time" + seconds);
			String formatLongToTimeStr = String.format("%1$02d:%2$02d",
					seconds / 60,
					seconds % 60);
			panel.timeText.setText(formatLongToTimeStr);

			break;

		}

	}
}
