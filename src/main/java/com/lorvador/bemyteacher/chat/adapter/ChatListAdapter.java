package com.lorvador.bemyteacher.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.PQueryTeachingDiaryInfoBean;
import com.lorvador.bemyteacher.common.chat.SmileyManager;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.database.chat.ChatUsersBean;
import com.lorvador.bemyteacher.database.chat.MsgLastBean;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Title: ChatListAdapter.java
 * @Package com.lorvador.bemyteacher.adapter.chat
 * 消息列表
 */

public class ChatListAdapter extends BaseAdapter {
    private PQueryTeachingDiaryInfoBean diaryInfo;
    private List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
    private List<ChatUsersBean> users; // 消息人
    /**
     * Package-private so ChatItemClickListener can show toasts and start ActivityChat with it.
     */
    Context context;
    private SmileyManager chatHelper;
    private TutorTypeUtils tutorTypeUtils;
    private ImageCacheManager imageCache = null;
    private ChatViewHolder holder = null;
    private View.OnClickListener itemClickListener = new ChatItemClickListener(this);
    private int screenWidth; // 屏幕宽度

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    public ChatListAdapter(Context context, List<ChatUsersBean> users) {
        this.context = context;
        this.users = users;

        this.tutorTypeUtils = new TutorTypeUtils(this.context);

        // The cast requires the context to be an Activity. Any other Context throws
        // ClassCastException here.
        WindowManager wm = ((Activity)context).getWindowManager();
        screenWidth = wm.getDefaultDisplay().getWidth();

        if (chatHelper == null) {
            this.chatHelper = SmileyManager.getInstance(this.context);
        }
        imageCache = ImageCacheManager.getInstance(context);
    }

    @Override
    public int getCount() {
        return users.size();
    }

    public ChatUsersBean getBean(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 消息
        ChatUsersBean chatUser = getBean(position);
        MsgLastBean lastmsg = chatUser.getCommentmsg();
        // An empty or missing last message becomes a blank bean, so the type and content reads
        // below do not hit null.
        if(CommonUtils.isEmpty(lastmsg)) lastmsg = new MsgLastBean();
        String lastmsgtype = lastmsg.getMsgtype();

        Long user_info_id = chatUser.getUser_info_id(); //个人ID

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_msg_item, null);
            holder = new ChatViewHolder();
            holder.smallHead = (ImageView) convertView.findViewById(R.id.chat_list_smallhead1);
            holder.smallHeadBg = (ImageView) convertView.findViewById(R.id.chat_list_smallheadbg);
            holder.unreadCount = (TextView) convertView.findViewById(R.id.unreadmsg_num);
            holder.nickname = (TextView) convertView.findViewById(R.id.chat_list_nickname);
            holder.lastContent = (TextView) convertView.findViewById(R.id.chat_list_last_content);
            holder.timeText = (TextView)convertView.findViewById(R.id.chat_list_time);
            convertView.setTag(holder);
        } else {
            holder = (ChatViewHolder) convertView.getTag();
        }

        // Rows 0 and 1 are fixed entries with their own default icons and no time.
        // ChatItemClickListener also treats positions above 1 differently.
        if (position == 0) {
            //取消时间显示
            holder.timeText.setVisibility(View.INVISIBLE);
            holder.smallHead.setImageResource(R.drawable.system_message);
            if(chatUser.getSmallhead() != null) {
                holder.smallHead.setTag(chatUser.getSmallhead());
                imageCache.displayImage(holder.smallHead, chatUser.getSmallhead(), "FragmentMsgList", "?imageMogr2/thumbnail/20000@");
            }
            convertView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        if (position == 1) {
            //取消时间显示
            holder.timeText.setVisibility(View.INVISIBLE);
            holder.smallHead.setImageResource(R.drawable.customer_service);
            if(chatUser.getSmallhead() != null) {
                holder.smallHead.setTag(chatUser.getSmallhead());
                imageCache.displayImage(holder.smallHead, chatUser.getSmallhead(), "FragmentMsgList", "?imageMogr2/thumbnail/20000@");
            }
            convertView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // Time and head visibility are restored here because a recycled view may come from row 0
        // or 1, where the time was hidden.
        if (position > 1) {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.smallHead.setVisibility(View.VISIBLE);
            holder.smallHead.setImageResource(R.drawable.failed_to_load);
            if(chatUser.getSmallhead() != null) {
                //异步加载头像
                holder.smallHead.setTag(chatUser.getSmallhead());
                imageCache.displayImage(holder.smallHead, chatUser.getSmallhead(), "FragmentMsgList", "?imageMogr2/thumbnail/20000@");
            }
            convertView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        //未读消息数目
        if(chatUser.getUnreadchatmsgcount() == null ||  chatUser.getUnreadchatmsgcount() == 0){
            holder.unreadCount.setVisibility(View.INVISIBLE);
        }else {
            // 存上未读消息数目
            convertView.setTag(R.id.chat_listview, chatUser.getUnreadchatmsgcount());
            // The tag above is read back as a Long by ChatItemClickListener and sent as
            // "unreadMsgNum". For the badge, null or 0 hides it, 1 to 99 shows the number, and 100
            // or more shows "99+"; for example, 150 shows "99+".
            if (chatUser.getUnreadchatmsgcount() > 0 && chatUser.getUnreadchatmsgcount() < 100) {
                holder.unreadCount.setVisibility(View.VISIBLE);
                holder.unreadCount.setText(chatUser.getUnreadchatmsgcount() + "");
            }
            if (chatUser.getUnreadchatmsgcount() >= 100) {
                holder.unreadCount.setVisibility(View.VISIBLE);
                holder.unreadCount.setText("99+");
            }
        }


        // 消息人
        if (chatUser.getNickname() != null) {
            holder.nickname.setText(chatUser.getNickname());
            // ChatItemClickListener refuses to open the chat when this nickname tag is empty.
            convertView.setTag(R.id.chat_remind_failed, chatUser.getNickname());
        }

        //最后一条聊天记录
        if ("1".equals(lastmsgtype)) {
            // Types "1", "2" and "3" get fixed labels. Other types show the parsed content,
            // rendered from HTML with smileys.
            holder.lastContent.setText("[图片]");
        }
        if ("2".equals(lastmsgtype)) {
            holder.lastContent.setText("[声音]");
        }
        if ("3".equals(lastmsgtype)) {
            holder.lastContent.setText("[订单]");
        }
        if (!"1".equals(lastmsgtype) && !"2".equals(lastmsgtype)
                && !"orders".equals(lastmsgtype)
                && !CommonUtils.isEmpty(CommonUtils.getMessageText(lastmsgtype, lastmsg.getContent()))) {

            holder.lastContent.setText(chatHelper.buildSmileyText(
                    Html.fromHtml(CommonUtils.getMessageText(lastmsgtype, lastmsg.getContent()))));
        }
        if(lastmsg.getCreatetime() != null){
            holder.timeText.setText(CommonUtils.formatDateTime(lastmsg.getCreatetime()));
        }

        if (chatUser.getUniqueuserid() != null) {
            convertView.setTag(R.id.dialog_title, chatUser.getUniqueuserid());
        } // 标记消息人唯一ID

        if (chatUser.getSmallhead() != null) {
            convertView.setTag(R.id.chatting_photo_btn, chatUser.getSmallhead());
        }

        // ChatItemClickListener turns these tags into ActivityChat extras, and the position tag
        // decides the person type.
        convertView.setTag(R.id.activity_parttime, chatUser.getGroup());
        convertView.setTag(R.id.chat_text_sound_content, user_info_id);
        convertView.setTag(R.id.activity_imageview, position);

        // One shared listener for all rows. Each row's data reaches it only through the tags
        // above.
        convertView.setOnClickListener(itemClickListener);

        return convertView;
    }

    private class ChatViewHolder {
        private ImageView avatarFrame;
        private ImageView smallHead; // 小头像
        private ImageView smallHeadBg; // 头像背景
        private TextView nickname; // 昵称
        private TextView lastContent; // 最后一条消息
        private TextView timeText; // 最后一条消息时间
        private TextView unreadCount; // 未读消息数目
        private Button leftButton;
        private Button rightButton;
    }
}
