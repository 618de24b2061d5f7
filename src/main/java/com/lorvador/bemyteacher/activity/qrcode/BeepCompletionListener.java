/*
 * Rewinds the beep player to its start each time it finishes, so the next start() plays the sound
 * from the beginning.
 */
package com.lorvador.bemyteacher.activity.qrcode;

import android.media.MediaPlayer;

class BeepCompletionListener implements MediaPlayer.OnCompletionListener
{
	final CaptureActivity activity;
	
	BeepCompletionListener(CaptureActivity a)
	{
		activity = a;
	}
	
	public void onCompletion(MediaPlayer mediaPlayer)
	{
		mediaPlayer.seekTo(0);
	}
}
