/*
 * Each Timer tick sends message 9 to the panel's handler, moving the label update onto its thread.
 */
package com.lorvador.bemyteacher.common.chat;

import java.util.TimerTask;

class TickTask extends TimerTask {
	final ChatVoicePanel panel;

	TickTask(ChatVoicePanel p) {
		panel = p;
	}

	@Override
	public void run() {
		panel.handler.sendEmptyMessage(9);
	}
}
