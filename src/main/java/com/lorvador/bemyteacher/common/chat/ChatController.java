/*
 * Connects the chat screen's input widgets to three helpers and provides the click, touch and text
 * listeners for those widgets. The constructor stores every view and shared object. It then builds
 * an ExpressionPanel and fills its emoji pages at once, followed by a ChatVoicePanel and an
 * ImagePicker; all three share one ChatDataDao. The inner listeners read and write chatMode. Each
 * asks dataDao.switchInputMode for a target mode and keeps the value it returns, so later toggles
 * compare against that stored value.
 */
package com.lorvador.bemyteacher.common.chat;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvador.bemyteacher.chat.adapter.ChatSession;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.database.chat.MessageSerializableBean;
import com.lorvador.bemyteacher.view.CustomEditText;

import java.util.List;

/**
 * Handles chat UI interactions and message flow.
 */
public class ChatController {
    private Context context = null;
    private ListView messageList = null;
    private View inputBar = null;
    private CustomEditText inputEdit = null;
    private ImageView emojiButton = null;
    private ImageView moreButton = null;
    private TextView sendButton = null;
    private ImageView voiceButton = null;
    private ImageView keyboardButton = null;
    private Button talkButton = null;
    private View morePanel = null;
    private ImageView cameraButton = null;
    private ImageView photoButton = null;
    private ViewPager emojiPager = null;
    private LinearLayout dotsLayout = null;
    private LinearLayout recordLayout = null;
    private ImageView volumeIcon = null;
    private TextView recordTimeText = null;
    private InputMethodManager inputMethodManager = null;

    /**
     * Holds the last mode returned by dataDao.switchInputMode. It starts at 0, which no listener
     * tests for, so the first voice tap asks for mode 2 and the first more tap asks for mode 5.
     */
    private int chatMode = 0;

    private ChatDataDao dataDao = null;

    private ExpressionPanel expressionPanel = null;
    private ChatVoicePanel voiceRecorder = null;
    private ImagePicker imagePicker = null;

    /**
     * These are shared with the voice and image helpers; this class only passes them on and never
     * reads them itself.
     */
    private List<MessageSerializableBean> messages = null;
    private ChatSession session;
    private String nickname = null;
    private String peerId = null;

    public ChatController(Context context, ListView messageList, View inputBar,
                          CustomEditText inputEdit, ImageView emojiButton, ImageView moreButton, TextView sendButton,
                          ImageView voiceButton, ImageView keyboardButton, Button talkButton, View morePanel,
                          ImageView cameraButton, ImageView photoButton, ViewPager emojiPager, LinearLayout dotsLayout,
                          LinearLayout recordLayout, ImageView volumeIcon, TextView recordTimeText, InputMethodManager inputMethodManager,
                          ChatDataDao dataDao, List<MessageSerializableBean> messages, ChatSession session,
                          String nickname, String peerId) {
        this.context = context;
        this.messageList = messageList;
        this.inputBar = inputBar;
        this.inputEdit = inputEdit;
        this.emojiButton = emojiButton;
        this.moreButton = moreButton;
        this.sendButton = sendButton;
        this.voiceButton = voiceButton;
        this.keyboardButton = keyboardButton;
        this.talkButton = talkButton;
        this.morePanel = morePanel;
        this.cameraButton = cameraButton;
        this.photoButton = photoButton;

        this.emojiPager = emojiPager;
        this.dotsLayout = dotsLayout;

        this.recordLayout = recordLayout;
        this.volumeIcon = volumeIcon;
        this.recordTimeText = recordTimeText;

        this.inputMethodManager = inputMethodManager;
        this.dataDao = dataDao;
        this.messages = messages;
        this.session = session;
        this.nickname = nickname;
        this.peerId = peerId;

        // setupPages must run before any FaceClickListener click, because building the page dots
        // reads the pages list, which setupPages creates.
        this.expressionPanel = new ExpressionPanel(context, inputEdit,
                emojiPager, dotsLayout, voiceButton, keyboardButton, inputBar,
                talkButton, morePanel, inputMethodManager, dataDao);
        expressionPanel.setupPages();

        // The voice and image helpers get the same messages list, session and message ListView, so
        // both work on one conversation view.
        this.voiceRecorder = new ChatVoicePanel(context, volumeIcon,
                talkButton, recordLayout, recordTimeText, dataDao, messages,
                session, messageList, nickname, peerId);
        this.imagePicker = new ImagePicker(context, dataDao, messages,
                session, messageList, nickname, peerId);
    }

    public ExpressionPanel getExpressionPanel() {
        return expressionPanel;
    }

    public ChatVoicePanel getVoiceRecorder() {
        return voiceRecorder;
    }

    public ImagePicker getImagePicker() {
        return imagePicker;
    }

    public class KeyboardClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Always asks for mode 3, whatever the current mode is; the returned value replaces
            // chatMode.
            chatMode = dataDao.switchInputMode(voiceButton, keyboardButton, inputBar,
                    talkButton, emojiPager, dotsLayout, morePanel, inputMethodManager, inputEdit,
                    3);
        }
    }

    public class SoundClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Toggles between modes 2 and 3. From 2 it goes to 3; from any other value, including
            // 0 or 5, it goes to 2.
            if (chatMode == 2) {
                chatMode = dataDao.switchInputMode(voiceButton, keyboardButton, inputBar, talkButton,
                        emojiPager, dotsLayout, morePanel, inputMethodManager, inputEdit,
                        3);
            } else {
                chatMode = dataDao.switchInputMode(voiceButton, keyboardButton, inputBar, talkButton,
                        emojiPager, dotsLayout, morePanel, inputMethodManager, inputEdit,
                        2);
            }
        }
    }

    /**
     * Works like SoundClickListener but with mode 5: the first tap opens it and a second tap goes
     * back to 3.
     */
    public class MoreClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (chatMode == 5) {
                chatMode = dataDao.switchInputMode(voiceButton, keyboardButton, inputBar, talkButton,
                        emojiPager, dotsLayout, morePanel, inputMethodManager, inputEdit,
                        3);
            } else {
                chatMode = dataDao.switchInputMode(voiceButton, keyboardButton, inputBar, talkButton,
                        emojiPager, dotsLayout, morePanel, inputMethodManager, inputEdit,
                        5);
            }
        }
    }

    public class CameraClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Only starts the camera. The capture branch of ImagePicker.onActivityResult later
            // reads the file named CommonUtils.imageFileName in AppConstants.IMAGE_DIR.
            CommonUtils.openCamera(context);
        }
    }

    public class PhotoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            CommonUtils.openAlbum(context);
        }
    }

    public class InputTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Runs on every touch event on the field. It hides the emoji, dot and more panels and
            // makes the field focusable again, undoing ListTouchListener. Returning false leaves
            // the event unconsumed, so the field still handles the touch itself, for example
            // placing the cursor.
            expressionPanel.hidePanel();
            inputEdit.setFocusable(true);
            inputEdit.setFocusableInTouchMode(true);
            inputEdit.requestFocus();
            return false;
        }
    }

    public class ListTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Closes the panels, hides the soft keyboard and moves focus to the list. Making the
            // field unfocusable after that keeps it from taking focus back until
            // InputTouchListener restores it. Returning false lets the list still scroll and take
            // taps.
            expressionPanel.hidePanel();
            inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            messageList.requestFocus();
            inputEdit.setFocusable(false);
            return false;
        }
    }

    /**
     * Swaps between the send button and the more button as the input changes.
     */
    public class InputTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Runs on every change. Typing "a" into an empty field gives length 1, so send shows
            // and more hides; deleting it gives length 0 and the pair swaps back.
            sendButton.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.GONE);

            // Only an empty field restores the more button, as when the field is cleared. It
            // checks how much text remains, not the edit position.
            if (s.length() == 0) {
                sendButton.setVisibility(View.GONE);
                moreButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
