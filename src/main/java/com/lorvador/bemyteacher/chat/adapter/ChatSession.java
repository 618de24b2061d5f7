/*
 * Adapts a list of chat messages into list rows. Each row is inflated from one layout that holds
 * both a left and a right bubble, and only one of the two is shown. getView picks the side from
 * the message's left_right value and fills the avatar and name from the adapter's side fields. It
 * then hands the message to a binder chosen by msg_type: image, voice, plain text or HTML. Voice
 * playback goes through one shared MediaPlayer, and the voice listener classes read and write
 * playingImage, playingMessage and playingIsLeft so that starting a clip can stop the previous one
 * and reset its animation.
 */
package com.lorvador.bemyteacher.chat.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.chat.ActivityChat;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.common.chat.SmileyManager;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.database.chat.MessageSerializableBean;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天内容主类
 */
public class ChatSession extends BaseAdapter {
    
    /**
     * 常量信息对象.
     */
    public interface ViewType {
        /** 左:对方. */
        public static final int LEFT = 0;
        
        /** 右:自己. */
        public static final int RIGHT = 1;
    }
    
    /**
     * Held by reference and read directly by getCount, getItem and getView, so changes to the
     * caller's list show up on the next refresh of the list.
     */
    private List<MessageSerializableBean> messages;
    /**用于解析聊天对象表情管理类 */
    private SmileyManager chatTextFormatter;
    
    /** ActivityChat上下文. */
    private final ActivityChat activity;
    
    /** 订单编号. */
    private String orderNum;
    
    /** 对方的头像url. */
    private String leftImageUrl = null;
    
    /** 自己的头像url. */
    private String rightImageUrl = null;
    
    /** 对方的userName. */
    private String leftUserName = null;
    
    /** 自己的userName. */
    private String rightUserName = null;
    
    /** 对话框. */
    private Dialog dialog;
    
    /** 老师id. */
    Long tutorId = null;
    
    /** 媒体播放器. */
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    
    /**Item视图. */
    private final List<View> itemViews = new ArrayList<View>();
    
    /** 用户id. */
    private String userId = null;
    
    /** 聊天对象的类型(如ggkf、system). */
    private String chatType = null;
    
    /** 用户角色(如tutor). */
    String userRole = null;
    
    /** 视图. */
    private final LayoutInflater inflater;
    
    /** 图片加载工具类. */
    private ImageCacheManager imageCacheManager = null;
    
    /** 大容器上下文对象. */
    final Context context; 
    
    /**ViewHolder对象. */
    ViewHolder holder = null;
    
    /** 正在播放的语音动画的Image. */
    ImageView playingImage;
    
    /** 正在播放的bean. */
    MessageSerializableBean playingMessage = null;
    
    /** 正在播放是左还是右. */
    boolean playingIsLeft;
    
    /** 构造函数. */
    public ChatSession(Context context, List<MessageSerializableBean> messages, String leftImageUrl, String rightImageUrl,
            String leftUserName, String rightUserName, Long tutorId, String userId, String chatType, String userRole) {
        // Only stores the arguments; no view is built here, and rows are created lazily in
        // getView.
        this.messages = messages;
        this.userRole = userRole;
        this.chatType = chatType;
        this.context = context;
        this.leftImageUrl = leftImageUrl;
        this.rightImageUrl = rightImageUrl;
        this.leftUserName = leftUserName;
        this.rightUserName = rightUserName;
        this.tutorId = tutorId;
        this.userId = userId;
        inflater = LayoutInflater.from(context);
        // SmileyManager.init runs once here, before any bind method calls
        // SmileyManager.getInstance.
        SmileyManager.init(this.context);
        // The context must be an ActivityChat, otherwise this cast throws ClassCastException and
        // the adapter is never created.
        this.activity = (ActivityChat) context;
        imageCacheManager = ImageCacheManager.getInstance(context);
    }
    
    /** 设置右方信息. */
    public void setRightInfo (String rightUserName, String rightImageUrl) {
        // Only the fields change; the new name and avatar appear on rows bound after this call.
        this.rightImageUrl = rightImageUrl;
        this.rightUserName = rightUserName;
    }
    
    /** 设置messages. */
    public void setMessages(List<MessageSerializableBean> messages) {
        // Each call also inflates one extra layout per message into itemViews; the side of each
        // layout is chosen by isSelfMessage.
        this.messages = messages;
        buildItemViews();
    }
    
    /**给左方赋值. */
    public void setLeftInfo(String leftImageUrl, String leftUserName, Long tutorId) {
        // tutorId is read later by LeftAvatarClickListener at click time, so a change here affects
        // taps on rows that are already shown.
        this.leftImageUrl = leftImageUrl;
        this.leftUserName = leftUserName;
        this.tutorId = tutorId;
    }
    
    /**
     * 获取聊天对象数量.
     */
    @Override
    public int getCount() {
        return messages.size();
    }
    
    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    /** 是否是自己发送. */
    private boolean isSelfMessage (MessageSerializableBean bean) {
        // True only when the DataCener instance exists, the logged-in user id equals from_user_id,
        // and AppConstants' group equals the message's group; a null user id or group gives false.
        // Example: user "42", from "42", groups equal gives true; from "42" with a different group
        // gives false.
        boolean isSelfMessage = false;
        if (DataCener.getInstance() != null) {
            String userId = CommonUtils.getUserId(context);
            String fromUserId = bean.getFrom_user_id();
            String code = AppConstants.getGroup();
            String group = bean.getGroup();
            if(userId != null && code != null && userId.equals(fromUserId) && code.equals(group)){
                isSelfMessage = true;
            }
        }
        return isSelfMessage;
    }

    private boolean isRightType(int type) {
        // A left_right of 0 selects the right-hand (own) bubble; any other value, such as 1,
        // selects the left bubble.
        switch (type) {
            case 0:
                return true;
            default:
                return false;
        }
    }
    
    /**生成itemViews. */
    private void buildItemViews() {
        View view;
        for(int i = 0; i < messages.size(); i++) {
            // 显示左边
            if (!isSelfMessage(messages.get(i))) {
                view = inflater.inflate(R.layout.chatting_item_msg_text_left, null);
                itemViews.add(view);
            } else {
                // 显示右边 
                view = inflater.inflate(R.layout.chatting_item_msg_text_right, null);
                itemViews.add(view);
            }
        }
    }
    
    @Override
    public int getViewTypeCount() {
        // Two row kinds, matching ViewType.LEFT and ViewType.RIGHT; getItemViewType picks between
        // them with isSelfMessage.
        return 2;
    }
    
    @Override
    public int getItemViewType(int position) {
        return isSelfMessage(messages.get(position)) ? ViewType.RIGHT : ViewType.LEFT;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Example: left_right 0 makes isRightType true, so isLeft becomes false, the right bubble
        // is shown and the send state is updated.
        MessageSerializableBean bean = messages.get(position);
        int leftRight = bean.getLeft_right();
        int state = bean.getState();
        boolean isLeft = true;
        if (isRightType(leftRight)) {
            isLeft = false;
        }
        // The holder is stored in a field, so updateSendState and bindImageMessage, called later
        // in this method, work on this row's views.
        holder = new ViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chatting_item_msg_text, null);
            holder.sendTime = (TextView) convertView.findViewById(R.id.tv_sendtime);
            // 左方
            holder.leftLayout = convertView.findViewById(R.id.leftView);
            holder.leftAvatar = (ImageView) convertView.findViewById(R.id.left_userhead);
            holder.leftUserName = (TextView) convertView.findViewById(R.id.left_username);
            holder.leftContent = (TextView) convertView.findViewById(R.id.left_chatcontent);
            holder.leftVoiceAnim = (ImageView) convertView.findViewById(R.id.chat_left_animation);
            holder.leftTime = (TextView) convertView.findViewById(R.id.left_chat_time);
            holder.leftImage = (ImageView) convertView.findViewById(R.id.left_chat_image_content);
            holder.leftImageLayout = convertView.findViewById(R.id.left_image_layout);
            // 右方
            holder.rightLayout = convertView.findViewById(R.id.rightView);
            holder.rightAvatar = (ImageView) convertView.findViewById(R.id.right_userhead);
            holder.rightUserName = (TextView) convertView.findViewById(R.id.right_username);
            holder.rightContent = (TextView) convertView.findViewById(R.id.right_chatcontent);
            holder.rightVoiceAnim = (ImageView) convertView.findViewById(R.id.chat_right_animation);
            holder.rightTime = (TextView) convertView.findViewById(R.id.right_chat_time);
            holder.rightImage = (ImageView) convertView.findViewById(R.id.right_chat_image_content);
            holder.rightImageLayout = convertView.findViewById(R.id.right_image_layout);
            // 发送状态
            holder.sendProgress = (ProgressBar) convertView.findViewById(R.id.chat_send_loading_progressbar);
            holder.sendFailed = (TextView) convertView.findViewById(R.id.chat_remind_failed);
            // The holder is kept as the view's tag, so a recycled row reuses the looked-up views
            // instead of calling findViewById again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (isLeft) {
            holder.leftLayout.setVisibility(View.VISIBLE);
            LayoutParams rlParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
                    LayoutParams.WRAP_CONTENT);
            holder.leftLayout.setLayoutParams(rlParam);
            holder.rightLayout.setVisibility(View.GONE);
            final MessageSerializableBean message = 
                    (MessageSerializableBean) this.getItem(position);
            //非客服咨询和系统消息时点击左上角的头像
            if (!"ggkf".equals(chatType) && !"system".equals(chatType)) { 
                holder.leftAvatar.setOnClickListener(leftAvatarClickListener);
            }
            // A placeholder is set before the load so a recycled row does not keep showing the
            // previous avatar while the new one arrives.
            holder.leftAvatar.setImageResource(R.drawable.failed_to_load);
            if (leftImageUrl != null) {
                holder.leftAvatar.setTag(leftImageUrl);
                imageCacheManager.displayImage(holder.leftAvatar, 
                        leftImageUrl, "ActivityChat", "?imageMogr2/thumbnail/20000@");
            }
            holder.leftUserName.setText(leftUserName);
            bindMessage(bean, isLeft, R.drawable.chat_left_animation, holder.leftVoiceAnim, holder.leftImage, holder.leftContent, 
                    holder.leftTime, holder.leftImageLayout);
            // The voice animation view is stored on the content view under btn_send;
            // VoiceClickListener reads it to animate the tapped bubble.
            holder.leftContent.setTag(R.id.btn_send, holder.leftVoiceAnim);
        } else {
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            LayoutParams rlParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
                    LayoutParams.WRAP_CONTENT);
            holder.rightLayout.setLayoutParams(rlParam);
            holder.rightAvatar.setOnClickListener(rightAvatarClickListener);
            holder.rightAvatar.setImageResource(R.drawable.failed_to_load);
            if (rightImageUrl != null) {
                holder.rightAvatar.setTag(rightImageUrl);
                imageCacheManager.displayImage(holder.rightAvatar, 
                        rightImageUrl, "ActivityChat", "?imageMogr2/thumbnail/20000@");
            }
            holder.rightUserName.setText(rightUserName);
            bindMessage(bean, isLeft, R.drawable.chat_right_animation, holder.rightVoiceAnim, holder.rightImage, holder.rightContent, 
                    holder.rightTime, holder.rightImageLayout);
            //标记右方vioce容器
            holder.rightContent.setTag(R.id.btn_send, holder.rightVoiceAnim);
            // Send progress and failure views are updated only for right-side rows.
            updateSendState(state);
        }
        // A timevisible of true hides the time header; false shows the formatted timestamp.
        if(bean.isTimevisible()){
            holder.sendTime.setVisibility(View.GONE);
        }else{
            holder.sendTime.setVisibility(View.VISIBLE);
            holder.sendTime.setText(CommonUtils.formatDateTime(bean.getTimestamp()));
        }
        return convertView;
    }

    /**显示发送状态. */
    private void updateSendState(int state) {
        // Codes 100, 200 and 400 mean sending, sent and failed. Any other code leaves both views
        // as they were, which may be the state of a recycled row.
        switch (state) {
            case 100:
                // 发送中
                holder.sendProgress.setVisibility(View.VISIBLE);
                holder.sendFailed.setVisibility(View.GONE);
                break;
            case 200:
                // 已发送
                holder.sendProgress.setVisibility(View.GONE);
                holder.sendFailed.setVisibility(View.GONE);
                break;
            case 400:
                // 发送失败
                holder.sendProgress.setVisibility(View.GONE);
                holder.sendFailed.setVisibility(View.VISIBLE);
                holder.sendFailed.setText("发送失败");
                break;
            default:
                break;
        }
    }
    
    /** 绑定消息类型. */
    private void bindMessage (MessageSerializableBean bean, boolean isLeft, int defaultRes, ImageView voiceView,
            ImageView imageView, TextView contentView, TextView timeView, View imageLayout) {
        // A null bean, or a msg_type other than "0" to "3", leaves every view's visibility
        // unchanged.
        if (bean != null) {
            // 消息类别
            String msgType = bean.getMsg_type();
            if ("1".equals(msgType)) { // 图片
                voiceView.setVisibility(View.GONE);
                contentView.setVisibility(View.GONE);
                timeView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageLayout.setVisibility(View.VISIBLE);
                //绑定图片消息类型
                bindImageMessage(bean, imageView);
            } else if ("2".equals(msgType)) { // 语音
                voiceView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.VISIBLE);
                timeView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                imageLayout.setVisibility(View.GONE);
                //绑定语音消息类型
                bindVoiceMessage (bean, isLeft, defaultRes, voiceView, contentView, timeView);
            } else if ("3".equals(msgType)) { //文字
                voiceView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                timeView.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                imageLayout.setVisibility(View.GONE);
                //绑定文字消息类型
                bindTextMessage(bean, contentView);
            } else if ("0".equals(msgType)) { //HTML文本
                voiceView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                timeView.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                imageLayout.setVisibility(View.GONE);
                //绑定HTML消息类型
                contentView.setOnClickListener(null);
                bindHtmlText(bean, contentView);
            }
        }
    }
    
    /** 绑定文字消息类型. */
    private void bindTextMessage (MessageSerializableBean bean, TextView contentView) {
        chatTextFormatter = SmileyManager.getInstance(context);
        if (bean.getContent() != null) {
            String content = bean.getContent();
            // orderNum is reset on each call so that a message without an order number does not
            // keep the previous message's value in the btn_bottom tag.
            orderNum = null;
            if (bean.getOrder_num() != null) {
                orderNum = bean.getOrder_num();
            }
            contentView.setText(chatTextFormatter.buildSmileyText(content));
            contentView.setTag(R.id.btn_bottom, orderNum);
            contentView.setOnClickListener(new TextClickListener(this));
        }
    }
    
    /** 绑定HTML消息类型. */
    private void bindHtmlText (MessageSerializableBean bean, TextView contentView) {
        chatTextFormatter = SmileyManager.getInstance(context);
        if (bean.getContent() != null) {
            String content = bean.getContent();
            // The HTML is parsed into styled text first and smileys are applied to that result;
            // the raw HTML is kept as the view's plain tag.
            contentView.setText(chatTextFormatter.buildSmileyText(Html.fromHtml(content)));
            contentView.setTag(content);
        }
    }
    
    /** 绑定图片消息类型. */
    private void bindImageMessage(MessageSerializableBean bean, ImageView imageView) {
        // Uses the holder field set in getView, so this is only valid while getView is running.
        if (holder.rightVoiceAnim != null) {
            holder.rightVoiceAnim.setBackgroundDrawable(null);
        }
        String mediaKey = null;
        String bigPicture = null;
        String mediaSrc = null;
        chatTextFormatter = SmileyManager.getInstance(context);
        Integer leftRight = bean.getLeft_right();
        if (bean.getMediasrc() != null) {
            mediaSrc = bean.getMediasrc();
        }
        // For left_right 0, mediasrc is shown directly. If bigpicture is null, a trailing "small"
        // is cut to form the key, for example "p/12small" becomes "p/12". For 1, the bean's
        // mediakey is used. Any other value loads nothing and leaves the key null.
        switch (leftRight) {
            case 0:
                imageCacheManager.displayImage(imageView, mediaSrc);
                bigPicture = bean.getBigpicture();
                if (null == bigPicture && !CommonUtils.isEmpty(mediaSrc)) {
                    if (mediaSrc.endsWith("small")) {
                        mediaKey = mediaSrc.substring(0, mediaSrc.length() - "small".length());
                    }
                }
                break;
            case 1:
                mediaKey = bean.getMediakey();
                imageView.setImageResource(R.drawable.failed_to_load);
                if (mediaSrc != null) {
                    imageView.setTag(mediaSrc);
                    imageCacheManager.displayImage(imageView, mediaSrc, "ActivityChat", "");
                }
                break;
            default:
                break;
        }
        
        //查看大图
        imageView.setOnClickListener(imageClickListener);
        // These three tags are read back by ImageClickListener when the image is tapped.
        imageView.setTag(R.id.chat_copy, mediaKey);
        imageView.setTag(R.id.chat_face, leftRight);
        imageView.setTag(R.id.chat_input_edittext, bigPicture);
        
    }
    
    /** 绑定语音消息类型. */
    private void bindVoiceMessage (MessageSerializableBean bean, boolean isLeft, int defaultRes, 
            ImageView voiceView, TextView contentView, TextView timeView) {
        // The long-click listener is cleared so a recycled content view does not keep one from a
        // previous binding.
        contentView.setOnLongClickListener(null);
        if (voiceView != null) {
            // When isPlay is set, the animation is restarted on rebind, so a row that scrolls back
            // into view keeps animating while its clip plays; the cast requires defaultRes to be
            // an AnimationDrawable.
            if (bean.isPlay) {
                voiceView.setBackgroundResource(R.drawable.image_none);
                voiceView.setBackgroundResource(defaultRes);
                ((AnimationDrawable) voiceView.getBackground()).start();
            } else {
                voiceView.setBackgroundResource(R.drawable.image_none);
                voiceView.setBackgroundResource(defaultRes);
            }
        }
        chatTextFormatter = SmileyManager.getInstance(context);
        // The bubble width grows with the duration: 3 spaces plus 4 per second. For example,
        // voice_length "5" gives 3 + 20 = 23 spaces. A non-numeric length makes parseInt throw
        // NumberFormatException.
        String mediaSrc = "   ";
        int num = 0;
        Integer voiceLength = (bean.getVoice_length() != null && !"".equals(bean.getVoice_length())) 
                ? Integer.parseInt(bean.getVoice_length()) : 0;
        while (num < voiceLength) {
            mediaSrc += "    ";
            num++;
        }
        if (bean.getVoice_length() != null && !"".equals(bean.getVoice_length())) {
            // Shows the length followed by a double quote, for example 5".
            timeView.setText(bean.getVoice_length() + "\"");
        }
        contentView.setText(mediaSrc);
        // The media name is stored under chat_content_relative, where VoiceClickListener reads it
        // to build the file path.
        contentView.setTag(R.id.chat_content_relative, bean.getMediasrc());
        contentView.setOnClickListener(new VoiceClickListener(this, bean, isLeft));
    }
    
    /** 播放声音. */
    final void playVoice(final String mediaKey, final ImageView imageView, final boolean isLeft,
            boolean selectLeft, final MessageSerializableBean bean) {
        // The tapped bubble starts animating before playback begins; if playback fails, the catch
        // block stops the animation again.
        AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
        if (anim != null) {
            anim.start();
        }
        try {
            // If a clip is already playing, it is stopped and its view's animation is replaced.
            // selectLeft tells which side's animation to restore; the caller passes the side of
            // the previous clip.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                playingMessage.isPlay = false;
                playingImage.setBackground(null);
                if (selectLeft) {
                    playingImage.setBackgroundResource(R.drawable.chat_left_animation);
                } else {
                    playingImage.setBackgroundResource(R.drawable.chat_right_animation);
                }
            }
            // reset returns the player to idle so setDataSource is allowed; prepare is synchronous
            // and blocks until the file is ready.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(mediaKey);
            mediaPlayer.prepare();
            mediaPlayer.start();
            // New completion and error listeners are installed for each clip, so the completion
            // listener always refers to the latest bean and view.
            mediaPlayer.setOnCompletionListener(new VoiceCompletionListener(this, bean, imageView, isLeft));
            mediaPlayer.setOnErrorListener(new VoiceErrorListener(this));
        } catch (Exception e) {
            // Any failure, such as a missing file, clears isPlay so later rebinds do not restart
            // the animation.
            bean.isPlay = false;
            if (anim != null) {
                anim.stop();
            }
            Log.w("ChatSession", "voice playback failed", e);
        }
    }
    
    /** 停止播放. */
    public void stopPlaying() {
        // Only stop is called; the next playVoice calls reset before setting a new source.
        mediaPlayer.stop();
    }
    
    /**
     * These listener instances are shared by every row and read the adapter's fields or the
     * clicked view's tags when a click happens.
     */
    View.OnClickListener leftAvatarClickListener = new LeftAvatarClickListener(this);
    
    View.OnClickListener rightAvatarClickListener = new RightAvatarClickListener(this);
    
    View.OnClickListener imageClickListener = new ImageClickListener(this);

    /**
     * Caches the views of chatting_item_msg_text for both sides, so one layout serves every row.
     */
    static class ViewHolder {
        public View rightLayout;
        public ImageView rightVoiceAnim;
        public ImageView rightAvatar;
        public ImageView rightImage;
        public TextView rightContent;
        // 右方
        public TextView rightUserName;
        public TextView rightTime;
        
        // 左方
        public View leftLayout;
        public ImageView leftVoiceAnim;
        public ImageView leftAvatar;
        public ImageView leftImage;
        public TextView leftContent;
        public TextView leftUserName;
        public TextView leftTime;
        
        // 发送状态
        public ProgressBar sendProgress;
        public TextView sendFailed;
        public TextView sendTime;
        
        // 右方图片layout
        public View rightImageLayout;
        
        // 左方图片layout
        public View leftImageLayout;
    }
}
