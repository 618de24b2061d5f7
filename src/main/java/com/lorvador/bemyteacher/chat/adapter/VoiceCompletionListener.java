/*
 * Runs when a clip finishes. It clears the message's playing flag and swaps the bubble's
 * background for a fresh animation drawable of the same side, so the bubble shows as stopped.
 */
package com.lorvador.bemyteacher.chat.adapter;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.lorvador.bemyteacher.database.chat.MessageSerializableBean;
import com.hzganggangparents.R;

/**
 * 声音播放完成的监听.
 */
class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    final ChatSession adapter;
    final MessageSerializableBean bean;
    final ImageView imageView;
    final boolean isLeft;

    VoiceCompletionListener(ChatSession adapter, MessageSerializableBean bean, ImageView imageView, boolean isLeft) {
        this.adapter = adapter;
        this.bean = bean;
        this.imageView = imageView;
        this.isLeft = isLeft;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Clears the playing flag so later rebinds of this row show the bubble as idle.
        bean.isPlay = false;
        imageView.setBackground(null);
        if (isLeft) {
            imageView.setBackgroundResource(R.drawable.chat_left_animation);
        } else {
            imageView.setBackgroundResource(R.drawable.chat_right_animation);
        }
    }
}
