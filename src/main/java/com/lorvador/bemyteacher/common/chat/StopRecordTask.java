/*
 * Posting this runnable ends the panel's recording through finishRecording.
 */
package com.lorvador.bemyteacher.common.chat;

class StopRecordTask implements Runnable {
	final ChatVoicePanel panel;

	StopRecordTask(ChatVoicePanel p) {
		panel = p;
	}

	@Override
	public void run() {
		panel.finishRecording();
	}
}
