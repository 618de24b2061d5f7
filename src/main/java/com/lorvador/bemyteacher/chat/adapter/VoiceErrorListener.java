/*
 * Resets the shared player after a playback error. It returns false, so MediaPlayer then calls the
 * completion listener, which resets the bubble's animation.
 */
package com.lorvador.bemyteacher.chat.adapter;

import android.media.MediaPlayer;

/**
 * 声音播放异常的监听.
 */
class VoiceErrorListener implements MediaPlayer.OnErrorListener {
    final ChatSession adapter;

    VoiceErrorListener(ChatSession adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mp.reset();
        return false;
    }
}
