package com.lorvador.bemyteacher.chat.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.chat.ActivityChat;
import com.lorvador.bemyteacher.activity.fragment.MessageListFragment;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.hzganggangparents.R;

/**
 * @Title: ChatItemClickListener.java
 * @Package com.lorvador.bemyteacher.adapter.chat
 * 聊天列表Item点击事件,监听器
 */

class ChatItemClickListener implements View.OnClickListener {
    final ChatListAdapter adapter;

    ChatItemClickListener(ChatListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 聊天列表Item，点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        String group = (String) v.getTag(R.id.activity_parttime);
        // Row position from the adapter. Rows above 1 are sent with persontype "tutor", and rows 0
        // and 1 with an empty string.
        int pushType = (Integer) v.getTag(R.id.activity_imageview);
        // Holds the row's user_info_id, which is sent as "tutorid".
        Long isApplied = (Long) v.getTag(R.id.chat_text_sound_content);
        String pushUserId = (String) v.getTag(R.id.dialog_title);
        String nickname = (String) v.getTag(R.id.chat_remind_failed);
        String smallhead = (String) v.getTag(R.id.chatting_photo_btn);
        Long unreadmsgcount = (Long) v.getTag(R.id.chat_listview);
        // Without a nickname no chat is opened, and only a toast appears.
        if (CommonUtils.isEmpty(nickname)) {
            Toast.makeText(adapter.context, "数据不完整", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(adapter.context, ActivityChat.class);
            intent.putExtra("pushuserid", pushUserId);
            intent.putExtra("nickname", nickname);
            intent.putExtra("smallhead", smallhead);
            intent.putExtra("unreadMsgNum", unreadmsgcount);
            intent.putExtra("group", group);
            intent.putExtra("tutorid", isApplied);

            // 身份类型
            if (pushType > 1) {
                intent.putExtra("persontype", "tutor");
            } else {
                intent.putExtra("persontype", "");
            }

            adapter.context.startActivity(intent);
            //消息数
            if(MessageListFragment.unreadCount > 0 ) {
                // The shared counter drops by one per opened chat, whatever this row's unread
                // count is. It is only decremented while above 0, so this step never makes it
                // negative.
                MessageListFragment.unreadCount = MessageListFragment.unreadCount - 1;
            }
        }
    }
}
