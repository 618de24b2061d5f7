/*
 * Builds chat message records for the local message store and, for outgoing messages, passes them
 * to the sending and upload paths. getInstance fills the static sender id and the shared stores
 * that every builder reads, so it (or setFromUserId) must run before any message is built. The
 * send methods stamp state 100 and left_right 0, call ChatUserManager.updateLastMessage, save the
 * record and append it to the caller's list. The create and saveLocal methods stamp state 200 with
 * the caller's openType and only save. switchInputMode is a separate helper that toggles the chat
 * input views and records the mode in a static field.
 */
package com.lorvador.bemyteacher.common.chat;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lorvador.bemyteacher.bean.infobean.ParentBasicInfoBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.common.config.FilterConfig;
import com.lorvador.bemyteacher.common.qiniu.QiniuUtil;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.database.chat.MessageSerializableBean;
import com.lorvador.bemyteacher.database.chat.MessageSerializableBeanDao;
import com.lorvador.bemyteacher.datacenter.DataCenter;
import com.lorvador.bemyteacher.datacenter.DataCener;

import java.util.List;

public class ChatDataDao {
    /**
     * Sender id copied into every record built here. It is static, so it is shared across the
     * process and changed by each getInstance call and by setFromUserId.
     */
    private static String fromUserId = null;
    private Context context = null;
    /**
     * Built by the first getInstance call only. Later calls return it still holding the first
     * call's Context and uploader, even when a different Context is passed.
     */
    private static ChatDataDao instance = null;
    private static DataCener dataCenter = null;
    /**
     * Cached only when DataCener reports a non-null value and never cleared here. Once set,
     * getInstance keeps using the session key even if the data center later returns null.
     */
    private static ParentBasicInfoBean parentInfo = null;
    /**
     * Taken from dataCenter.getCometManager() once. sendTextMessage passes outgoing text through
     * its requestChatMessage.
     */
    private static DataCenter chatStore = null;
    private QiniuUtil qiniuUploader = null;
    private String cachedMessage = null;
    private String cachedUserId = null;
    /**
     * Last mode passed to switchInputMode. It is public and static, so any caller can read the
     * current input layout without the instance.
     */
    public static int inputMode = 0;

    public ChatDataDao(Context context) {
        this.context = context;
        this.qiniuUploader = new QiniuUtil(context);
    }

    /**
     * The sender id is worked out again on every call, though the instance is built only once. The
     * session key is used when parent info exists. Otherwise FilterConfig.loginPhone is
     * used, and failing that the "frompushuserid" preference, which can be null.
     */
    public static ChatDataDao getInstance(Context ctx) {
        if (null == dataCenter) {
            dataCenter = DataCener.getInstance();
        }
        if (null == chatStore)
            chatStore = dataCenter.getCometManager();
        if (null != dataCenter.getParentInfo()) {
            parentInfo = dataCenter.getParentInfo();
        }
        // The cached parentInfo is tested, not the fresh value, so the session key overwrites
        // fromUserId on every call after parent info was first seen.
        if (null != parentInfo) {
            fromUserId = dataCenter.getSessionKey();
        }
        // 没有登录信息时，使用备用的用户id
        if (CommonUtils.isEmpty(ChatDataDao.fromUserId)) {
            if (CommonUtils.isEmpty(FilterConfig.loginPhone)) {
                fromUserId = PreferenceManager.getDefaultSharedPreferences(ctx).getString("frompushuserid", null);
            } else {
                fromUserId = FilterConfig.loginPhone;
            }
        }
        if (null == instance) {
            instance = new ChatDataDao(ctx);
        }
        return instance;
    }

    /**
     * Applies one of five fixed view layouts and stores the mode in the static inputMode. Mode 1
     * shows the text input bar, 2 swaps it for the talk button, 3 shows the bar and opens the soft
     * keyboard, 4 adds the emoji pager with its dots, and 5 adds the more panel. Modes 1, 2, 4 and
     * 5 hide the keyboard. Any other value still updates inputMode but changes no view, and the
     * argument is returned unchanged.
     */
    public int switchInputMode(ImageView voiceButton, ImageView keyboardButton, View inputBar, Button talkButton, ViewPager emojiPager, View dotsLayout, View morePanel, InputMethodManager inputMethodManager, EditText inputEdit, int inputMode) {
        ChatDataDao.inputMode = inputMode;
        switch (inputMode) {
            case 1: {
                voiceButton.setVisibility(View.VISIBLE);
                keyboardButton.setVisibility(View.GONE);
                inputBar.setVisibility(View.VISIBLE);
                talkButton.setVisibility(View.GONE);
                emojiPager.setVisibility(View.GONE);
                dotsLayout.setVisibility(View.GONE);
                morePanel.setVisibility(View.GONE);
                inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            }
            case 2: {
                voiceButton.setVisibility(View.GONE);
                keyboardButton.setVisibility(View.VISIBLE);
                inputBar.setVisibility(View.GONE);
                talkButton.setVisibility(View.VISIBLE);
                emojiPager.setVisibility(View.GONE);
                dotsLayout.setVisibility(View.GONE);
                morePanel.setVisibility(View.GONE);
                inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            }
            case 3: {
                voiceButton.setVisibility(View.VISIBLE);
                keyboardButton.setVisibility(View.GONE);
                inputBar.setVisibility(View.VISIBLE);
                talkButton.setVisibility(View.GONE);
                emojiPager.setVisibility(View.GONE);
                dotsLayout.setVisibility(View.GONE);
                morePanel.setVisibility(View.GONE);
                // Focus comes first so that showSoftInput targets a view that holds input focus.
                inputEdit.requestFocus();
                inputMethodManager.showSoftInput(inputEdit, 0);
                break;
            }
            case 4: {
                voiceButton.setVisibility(View.VISIBLE);
                keyboardButton.setVisibility(View.GONE);
                inputBar.setVisibility(View.VISIBLE);
                talkButton.setVisibility(View.GONE);
                emojiPager.setVisibility(View.VISIBLE);
                dotsLayout.setVisibility(View.VISIBLE);
                morePanel.setVisibility(View.GONE);
                inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            }
            case 5: {
                voiceButton.setVisibility(View.VISIBLE);
                keyboardButton.setVisibility(View.GONE);
                inputBar.setVisibility(View.VISIBLE);
                talkButton.setVisibility(View.GONE);
                emojiPager.setVisibility(View.GONE);
                dotsLayout.setVisibility(View.GONE);
                morePanel.setVisibility(View.VISIBLE);
                inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            }
        }
        return inputMode;
    }

    public static String getFromUserId() {
        return fromUserId;
    }

    /**
     * Overrides the sender id only until the next getInstance call, which replaces it whenever
     * parent info has been seen or the id is empty.
     */
    public static void setFromUserId(String fromUserId) {
        ChatDataDao.fromUserId = fromUserId;
    }

    /**
     * Builds an outgoing text record, sends it through chatStore.requestChatMessage with type "0",
     * updates the contact's last message, then saves and lists the record. A null msg does
     * nothing. The send and the last-message update run outside the try, so their exceptions reach
     * the caller; failures while saving or appending are caught and printed.
     */
    public void sendTextMessage(String msg, List<MessageSerializableBean> list,
                             String nickName, String userId) {
        // One timestamp is shared by the send, the last-message update, the saved record and the
        // time-visibility check, so all of them agree.
        Long timestamp = CommonUtils.getCurrentTime();
        String type = "0";
        if (null != msg) {
            final MessageSerializableBean entity = new MessageSerializableBean();
            entity.setNickname(nickName);
            entity.setTimestamp(timestamp);
            entity.setGroup(AppConstants.getGroup());
            entity.setFrom_user_id(fromUserId);
            entity.setTo_user_id(userId);
            entity.setContent(msg);
            entity.setMsg_type("0");
            entity.setState(100);
            entity.setIs_read(1);
            entity.setLeft_right(0);
            MessageSerializableBeanDao aDao = MessageSerializableBeanDao
                    .getInstance(context);
            chatStore.requestChatMessage(userId, msg,
                    type, timestamp);
            ChatUserManager.getInstance(context).updateLastMessage(false,
                    userId, msg, timestamp, "0");
            try {
                if (null != aDao) {
                    // Whether the record shows its time follows oneMinuteMsgTime for this sender,
                    // receiver and timestamp. The check runs before this record is saved, and
                    // every builder below repeats it the same way.
                    if (aDao.oneMinuteMsgTime(fromUserId, userId, timestamp)) {
                        entity.setTimevisible(true);
                    } else {
                        entity.setTimevisible(false);
                    }
                    aDao.SaveMessage(entity);
                }
                // A null list only skips the in-memory append; the record has already been saved.
                if (null != list)
                    list.add(entity);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Builds an outgoing image record, sets the last message to the placeholder "[图片]", saves the
     * record, uploads the image at the params URI under the same timestamp and appends the record
     * to list. Unlike text, nothing goes through chatStore here.
     */
    public void sendImageMessage(String mediaSrc, String bigPicture,
                              String params, List<MessageSerializableBean> list,
                              String nickName, String userId) {
        Long timestamp = CommonUtils.getCurrentTime();
        if (null != mediaSrc) {
            final MessageSerializableBean entity = new MessageSerializableBean();
            entity.setNickname(nickName);
            entity.setTimestamp(timestamp);
            entity.setGroup(AppConstants.getGroup());
            entity.setFrom_user_id(fromUserId);
            entity.setTo_user_id(userId);
            entity.setMediasrc(mediaSrc);
            entity.setBigpicture(bigPicture);
            entity.setMsg_type("1");
            entity.setState(100);
            entity.setIs_read(1);
            entity.setLeft_right(0);
            MessageSerializableBeanDao aDao = MessageSerializableBeanDao
                    .getInstance(context);
            ChatUserManager.getInstance(context).updateLastMessage(false,
                    userId, "[图片]", timestamp, "1");
            // aDao and list are not null-checked. A null aDao throws before anything is saved. A
            // null list throws only after the save and the upload have run. Either exception is
            // caught and printed.
            try {
                if (aDao.oneMinuteMsgTime(fromUserId, userId, timestamp)) {
                    entity.setTimevisible(true);
                } else {
                    entity.setTimevisible(false);
                }
                aDao.SaveMessage(entity);
                // The upload reads the local file named by params. mediaSrc and bigPicture are
                // only stored on the record.
                qiniuUploader.uploadImage(Uri.parse(params), timestamp);
                list.add(entity);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same flow as sendImageMessage for a voice clip. The placeholder is "[语音]", and voiceTime is
     * both stored as voice_length and passed to the upload.
     */
    public void sendVoiceMessage(String mediaSrc, String voiceTime,
                              List<MessageSerializableBean> list, String nickName, String userId) {
        Long timestamp = CommonUtils.getCurrentTime();
        if (null != mediaSrc) {
            final MessageSerializableBean entity = new MessageSerializableBean();
            entity.setNickname(nickName);
            entity.setTimestamp(timestamp);
            entity.setGroup(AppConstants.getGroup());
            entity.setFrom_user_id(fromUserId);
            entity.setTo_user_id(userId);
            entity.setMediasrc(mediaSrc);
            entity.setMsg_type("2");
            entity.setState(100);
            entity.setIs_read(1);
            entity.setVoice_length(voiceTime);
            entity.setLeft_right(0);
            MessageSerializableBeanDao aDao = MessageSerializableBeanDao
                    .getInstance(context);
            ChatUserManager.getInstance(context).updateLastMessage(false,
                    userId, "[语音]", timestamp, "2");
            try {
                if (aDao.oneMinuteMsgTime(fromUserId, userId, timestamp)) {
                    entity.setTimevisible(true);
                } else {
                    entity.setTimevisible(false);
                }
                aDao.SaveMessage(entity);
                // mediaSrc is a file name relative to ChatConstants.VOICE_PATH. For mediaSrc
                // "a.amr" the upload reads VOICE_PATH + "a.amr", while the record keeps only
                // "a.amr".
                qiniuUploader.uploadVoice(Uri
                                .parse(ChatConstants.VOICE_PATH + mediaSrc), timestamp,
                        voiceTime);
                list.add(entity);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    //创建对应的聊天记录
    public MessageSerializableBean createTextMessage(String msg, Long timestamp,
                                String userId, int openType) {
        // Builds and saves a text record with state 200 and the caller's openType as left_right,
        // with no nickname, no send and no last-message update. Returns null when msg is null.
        // Otherwise it returns the record even if saving threw, in which case it may not be
        // stored.
        MessageSerializableBean entity = null;
        if (null != msg) {
            entity = new MessageSerializableBean();

            entity.setTimestamp(timestamp);
            entity.setGroup(AppConstants.getGroup());
            entity.setFrom_user_id(fromUserId);
            entity.setTo_user_id(userId);
            entity.setContent(msg);
            entity.setMsg_type("0");
            entity.setState(200);
            entity.setIs_read(1);
            entity.setLeft_right(openType);

            MessageSerializableBeanDao aDao = MessageSerializableBeanDao
                    .getInstance(context);
            // The record is logged before timevisible is set, so that field is not yet decided in
            // this log line.
            Log.v("ActivityChat", "aDao.SaveMessage(entity);   " + new Gson().toJson(entity));
            try {
                if (null != aDao) {
                    if (aDao.oneMinuteMsgTime(fromUserId, userId, timestamp)) {
                        entity.setTimevisible(true);
                    } else {
                        entity.setTimevisible(false);
                    }
                    // The result of SaveMessage is only logged; the entity is returned either way.
                    Log.v("ActivityChat", "aDao.SaveMessage(entity);   success: " + aDao.SaveMessage(entity));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return entity;
    }

    /**
     * 保存发送出去的图片到本地数据库中
     * <p>
     * 参数 mediaKey 图片的key, timestamp 当前的时间戳 userId 发送的对象
     * 返回值 void
     */
    public void saveLocalImageMessage(String mediaKey, Long timestamp,
                                 String userId, int openType) {
        // Unlike the send methods, nothing is uploaded or listed and the last message is
        // untouched. A null mediaKey saves nothing.
        if (null != mediaKey) {
            MessageSerializableBean entity = new MessageSerializableBean();

            entity.setTimestamp(timestamp);
            entity.setGroup(AppConstants.getGroup());
            entity.setFrom_user_id(fromUserId);
            entity.setTo_user_id(userId);
            entity.setMediakey(mediaKey);
            // The small-image source is the key with "small" appended: mediaKey "abc" gives
            // mediasrc "abcsmall", while mediakey keeps "abc".
            entity.setMediasrc(mediaKey + "small");
            entity.setMsg_type("1");
            entity.setState(200);
            entity.setIs_read(1);
            entity.setLeft_right(openType);

            MessageSerializableBeanDao aDao = MessageSerializableBeanDao
                    .getInstance(context);
            try {
                if (null != aDao) {
                    if (aDao.oneMinuteMsgTime(fromUserId, userId, timestamp)) {
                        entity.setTimevisible(true);
                    } else {
                        entity.setTimevisible(false);
                    }
                    aDao.SaveMessage(entity);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Voice counterpart of saveLocalImageMessage. mediasrc is the key itself with no suffix, and
     * voiceLength is stored as given. A null mediaKey saves nothing.
     */
    public void saveLocalVoiceMessage(String mediaKey, String voiceLength, Long timestamp, String userId, int openType) {
        if (null != mediaKey) {
            MessageSerializableBean entity = new MessageSerializableBean();

            entity.setTimestamp(timestamp);
            entity.setGroup(AppConstants.getGroup());
            entity.setFrom_user_id(fromUserId);
            entity.setTo_user_id(userId);
            entity.setMediakey(mediaKey);
            entity.setMediasrc(mediaKey);
            entity.setMsg_type("2");
            entity.setVoice_length(voiceLength);
            entity.setState(200);
            entity.setIs_read(1);
            entity.setLeft_right(openType);

            MessageSerializableBeanDao aDao = MessageSerializableBeanDao
                    .getInstance(context);
            try {
                if (null != aDao) {
                    if (aDao.oneMinuteMsgTime(fromUserId, userId, timestamp)) {
                        entity.setTimevisible(true);
                    } else {
                        entity.setTimevisible(false);
                    }
                    aDao.SaveMessage(entity);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Saves a record of msg_type "3" carrying the order number, and otherwise behaves like
     * createTextMessage without its logging. A null msg returns null; otherwise the record is
     * returned even if saving threw.
     */
    public MessageSerializableBean createOrderMessage(String msg, String orderNum, Long timestamp,
                                 String userId, int openType) {
        MessageSerializableBean entity = null;
        if (null != msg) {
            entity = new MessageSerializableBean();

            entity.setTimestamp(timestamp);
            entity.setGroup(AppConstants.getGroup());
            entity.setFrom_user_id(fromUserId);
            entity.setTo_user_id(userId);
            entity.setContent(msg);
            entity.setOrder_num(orderNum);
            entity.setMsg_type("3");
            entity.setState(200);
            entity.setIs_read(1);
            entity.setLeft_right(openType);

            MessageSerializableBeanDao aDao = MessageSerializableBeanDao
                    .getInstance(context);
            try {
                if (null != aDao) {
                    if (aDao.oneMinuteMsgTime(fromUserId, userId, timestamp)) {
                        entity.setTimevisible(true);
                    } else {
                        entity.setTimevisible(false);
                    }
                    aDao.SaveMessage(entity);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return entity;
    }
}
