/*
 * Wraps a MediaRecorder with start, stop, pause and resume, and turns a recorder's peak into a
 * level. getAmplitude and getSmoothedAmplitude read the recorder passed in, not the one this
 * object owns.
 */
package com.lorvador.bemyteacher.common.chat;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.IOException;

public class VoiceRecorder {
	private double smoothedAmplitude = 0;
	private static final double SMOOTHING_FACTOR = 0.6;
	private MediaRecorder recorder = null;

	/**
	 * Starts only when external storage is mounted and no recorder is active, writing 3GPP/AMR-NB
	 * to the storage root; on failure the recorder is released and cleared.
	 */
	public void startRecording(String fileName) {
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			// 创建MediaRecorder对象
			if (recorder == null) {
				recorder = new MediaRecorder();
				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);

				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				recorder.setOutputFile(Environment.getExternalStorageDirectory()
						+ "/" + fileName);

				// 准备、开始
				try {
					recorder.prepare();
					recorder.start();
					smoothedAmplitude = 0;
				} catch (IllegalStateException e) {
					System.out.print(e.getMessage());
					recorder.release();
					recorder = null;
				} catch (IOException e) {
					System.out.print(e.getMessage());
					recorder.release();
					recorder = null;
				}
			}
		}
	}

	public void stopRecording() {
		if (recorder != null) {
			recorder.stop();
			recorder.release();
			recorder = null;
		}
	}

	public void pauseRecording() {
		if (recorder != null) {
			recorder.stop();
		}
	}

	public void resumeRecording() {
		if (recorder != null) {
			recorder.start();
		}
	}

	/**
	 * getMaxAmplitude gives the peak since the previous call, 0 to 32767, so 13500 maps to 5.0 and
	 * full scale to about 12.1.
	 */
	public double getAmplitude(MediaRecorder recorder) {
		return (recorder != null) ? (recorder.getMaxAmplitude() / 2700.0) : 0;
	}

	/**
	 * Exponential smoothing keeps 0.6 of the new level plus 0.4 of the old: starting from 0 with
	 * level 5 it gives 3.0, then 4.2.
	 */
	public double getSmoothedAmplitude(MediaRecorder recorder) {
		smoothedAmplitude = getAmplitude(recorder) * SMOOTHING_FACTOR
				+ (1 - SMOOTHING_FACTOR) * smoothedAmplitude;

		return smoothedAmplitude;
	}
}
