/*
 * Opens ActivitySimpleSample when a chat image is tapped. The extras come from the three tags that
 * bindImageMessage set on the image view.
 */
package com.lorvador.bemyteacher.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.ActivitySimpleSample;
import com.hzganggangparents.R;

/**
 * 图片点击
 */
class ImageClickListener implements View.OnClickListener {
    final ChatSession adapter;

    ImageClickListener(ChatSession adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Any of these tags may be null; for example, the key is null for left_right 0 when
        // bigpicture is present.
        String mediaKey = (String) v.getTag(R.id.chat_copy);
        Integer leftRight = (Integer) v.getTag(R.id.chat_face);
        String bigPic = (String) v.getTag(R.id.chat_input_edittext);
        Intent intent = new Intent(adapter.context, ActivitySimpleSample.class);
        intent.putExtra("mediakey", mediaKey);
        intent.putExtra("isLeftRight", leftRight);
        intent.putExtra("bigPicture", bigPic);
        adapter.context.startActivity(intent);
    }
}
