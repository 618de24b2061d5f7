/*
 * Samples the panel recorder's amplitude, updates the volume icon, then reposts itself after
 * pollIntervalMs until finishRecording removes it.
 */
package com.lorvador.bemyteacher.common.chat;

class AmplitudeTask implements Runnable {
	final ChatVoicePanel panel;

	AmplitudeTask(ChatVoicePanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		double amp = panel.voiceRecorder.getAmplitude(panel.recorder);
		panel.setVolumeLevel(amp);
		panel.handler.postDelayed(panel.pollRunnable, panel.pollIntervalMs);
	}
}
