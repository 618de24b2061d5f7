/*
 * Opens ActivityPersonalInfo, with no extras, when the user taps their own avatar.
 */
package com.lorvador.bemyteacher.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.mycenter.ActivityPersonalInfo;

/**
 * 头像点击事件监听.
 */
class RightAvatarClickListener implements View.OnClickListener {
    final ChatSession adapter;

    RightAvatarClickListener(ChatSession adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ActivityPersonalInfo.class);
        adapter.context.startActivity(intent);
    }
}
