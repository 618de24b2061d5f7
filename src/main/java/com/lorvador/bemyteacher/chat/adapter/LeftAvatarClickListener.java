/*
 * Opens ActivityTProductDetail3 for the other party's avatar, but only when userRole is "tutor"
 * and tutorId is set; otherwise a tap does nothing.
 */
package com.lorvador.bemyteacher.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.ActivityTProductDetail3;

/**
 * 点击头像的点击事件.
 */
class LeftAvatarClickListener implements View.OnClickListener {
    final ChatSession adapter;

    LeftAvatarClickListener(ChatSession adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Reads the role and id when the click happens, so setLeftInfo calls made after binding
        // still take effect.
        if ("tutor".equals(adapter.userRole) && adapter.tutorId != null) {
            Intent tProduct = new Intent(adapter.context, ActivityTProductDetail3.class);
            tProduct.putExtra("tutorid", adapter.tutorId);
            adapter.context.startActivity(tProduct);
        }
    }
}
