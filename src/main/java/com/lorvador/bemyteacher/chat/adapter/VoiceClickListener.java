/*
 * Starts a voice message when it is tapped. It builds the file path, calls playVoice, and then
 * records this clip as the adapter's current one. The order matters: playVoice receives the old
 * playingIsLeft, so it can reset the previous clip's animation to the correct side.
 */
package com.lorvador.bemyteacher.chat.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lorvador.bemyteacher.common.chat.ChatConstants;
import com.lorvador.bemyteacher.database.chat.MessageSerializableBean;
import com.hzganggangparents.R;

/**
 * 语音点击
 */
class VoiceClickListener implements View.OnClickListener {
    final ChatSession adapter;
    final MessageSerializableBean bean;
    final boolean isLeft;
    
    VoiceClickListener(ChatSession adapter, MessageSerializableBean bean, boolean isLeft) {
        this.adapter = adapter;
        this.bean = bean;
        this.isLeft = isLeft;
    }
    
    @Override
    public void onClick(View v) {
        // Set before playback so a rebind during playback keeps the animation running; it is
        // cleared again on failure.
        bean.isPlay = true;
        
        ImageView imageView = (ImageView) v.getTag(R.id.btn_send);
        try {
            // A media name such as "abc" becomes VOICE_PATH + "abc.amr". A null tag throws here,
            // and the catch block clears isPlay.
            String content = (String) v.getTag(R.id.chat_content_relative);
            if (!content.endsWith(".amr")) {
                content += ".amr";
            }
            adapter.playVoice(ChatConstants.VOICE_PATH + content, imageView, isLeft, adapter.playingIsLeft, bean);
            adapter.playingImage = imageView;
            adapter.playingMessage = bean;
            adapter.playingIsLeft = isLeft;
        } catch (Exception e) {
            bean.isPlay = false;
            Log.w("VoiceClickListener", "voice playback failed", e);
        }
    }
}
