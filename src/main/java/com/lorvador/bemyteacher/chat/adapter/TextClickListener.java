/*
 * Click listener that bindTextMessage attaches to text bubbles; its onClick body is empty.
 */
package com.lorvador.bemyteacher.chat.adapter;

import android.view.View;

/**
 * 点击文字
 *
 */
class TextClickListener implements View.OnClickListener {
    final ChatSession adapter;

    TextClickListener(ChatSession adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
