package com.lorvador.bemyteacher.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.activity.ActivityLogin;
import com.lorvador.bemyteacher.activity.ActivityTProductDetail3;
import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.bean.infobean.ParentBasicInfoBean;
import com.lorvador.bemyteacher.bean.infobean.UpdateUnreadMsgNumBean;
import com.lorvador.bemyteacher.chat.adapter.ChatSession;
import com.lorvador.bemyteacher.common.PushLoginHandler;
import com.lorvador.bemyteacher.common.chat.ChatController;
import com.lorvador.bemyteacher.common.chat.ChatDataDao;
import com.lorvador.bemyteacher.common.chat.ChatUserManager;
import com.lorvador.bemyteacher.common.chat.PushServiceManager;
import com.lorvador.bemyteacher.common.chat.SmileyManager;
import com.lorvador.bemyteacher.common.config.FilterConfig;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.database.chat.ChatUsersBean;
import com.lorvador.bemyteacher.database.chat.ChatUsersBeanDao;
import com.lorvador.bemyteacher.database.chat.MessageSerializableBean;
import com.lorvador.bemyteacher.database.chat.MessageSerializableBeanDao;
import com.lorvador.bemyteacher.datacenter.DataCenter;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.LongHolderData;
import com.lorvador.bemyteacher.event.MessageBundle;
import com.lorvador.bemyteacher.event.ParentProfileHolder;
import com.lorvador.bemyteacher.event.QiniuImageData;
import com.lorvador.bemyteacher.event.QiniuVoiceData;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.view.CustomEditText;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.hzganggangparents.R;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面
 */
public class ActivityChat extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
	private Button soundUpDownButton = null;
	public static final File externalStorageDir = Environment.getExternalStorageDirectory();
	private View extendFunsSelect = null;
	private LinearLayout popupLayout;
	private ImageView volumeView;
	private TextView soundTimeView;
	private ImageView rightButton;
	private View inputRelaLayout;

	public static String currentPushUserId = null;
	private ImageView photoButton;
	private ImageView cameraButton;
	private ChatController chatInputHelper;
	private SwipeRefreshLayout refreshLayout;
	// 自己的头像
	private String avatarUrl;
	// 自己的昵称
	private String basicNickname;
	// 草稿
	private SmileyManager draftFormatter;

	private View bottomLayout;

	private TextView titleView = null;
	private ImageView faceButton = null;
	private ImageView moreButton = null;
	private TextView sendButton;
	private ImageView soundButton = null;
	private ImageView keyboardButton = null;

	private ParentBasicInfoBean basicInfo;

	private ViewPager viewPager = null;
	private LinearLayout pageSelect = null;

	public static Integer[] faceResIds = new Integer[73];

	private Long queryPageSize = 18L;
	private Long queryOffset = 0L;

	private String sessionKey = null;


	ListView chatListView;
	Long tutorId = null;

	final List<MessageSerializableBean> messageList = new ArrayList<MessageSerializableBean>();

	private CustomEditText inputEditText;

	private String nickname = null;

	private String smallHead = null;

	private DataCenter pushSender;

	private DataCener cacheCenter = null;

	private InputMethodManager inputMethodManager = null;

	private ChatDataDao chatDataDao = null;
	private ChatUsersBeanDao chatUsersDao = null;


	ChatSession adapter;

	Message handlerMessage = null;

	MessageSerializableBeanDao messageDao = null;

	private int sendState = 3025;

	private String draftText = "";

	private Long unreadMsgNum = 0L;

	String personType = null;

	private MessageSerializableBean pendingBean = null;


	private String group = null;

	private Handler handler = new Handler();

	private ChatUserManager chatUserManager = null;

	private int pushId = 0;


/* **********************************************************************
 * Lifecycle Methods
 * **********************************************************************/
    /* ------------------------------ UI ----------------------------- */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. initData fills the names, avatars and ids the adapter is built with.
		// bindViews creates chatInputHelper, which setListeners needs. loadChatData uses the
		// adapter and the input field.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_chat);
		initData();
		bindViews();
		setListeners();
		loadChatData();
		// 禁用默认键盘
		inputEditText.setFocusable(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PushServiceManager.lastPushType = -1;

		// The result carries the push user id and is set on every resume, so the caller receives
		// it however the screen is finished.
		Intent intent = new Intent();
		intent.putExtra("userid", currentPushUserId);
		setResult(RESULT_OK, intent);
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		CommonUtils.hideKeyboard(this, getWindow().getDecorView());
		StatService.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Stops playback before the screen goes away.
		if (adapter != null) {
			adapter.stopPlaying();
		}
		if (inputEditText.getText().toString().trim() != null && !"".equals(inputEditText.getText().toString().trim())) {
			draftText = inputEditText.getText().toString().trim();
		} else {
			draftText = "";
		}
		// The draft is saved even when empty, which clears a stored draft. The global unread
		// counter is never decremented below zero.
		try {
			chatUsersDao.updateDraft(currentPushUserId, draftText);
			if (ChatUserManager.unreadChatUsers > 0) {
				ChatUserManager.unreadChatUsers--;
			}
			chatUserManager.resetUnreadNum(currentPushUserId);
			UpdateUnreadMsgNumBean updateBean = new UpdateUnreadMsgNumBean();
			updateBean.setPushuserid(currentPushUserId);
			updateBean.setUnreadNum(0L);
			updateBean.setRefresh(true);
			updateBean.setCheckUnreadNum(true);
			// Any failure in this block is only logged, so super.onDestroy always runs.
			EventBus.getDefault().post(updateBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		if (messageDao == null) {
			messageDao = MessageSerializableBeanDao.getInstance(getBaseContext());
		}
		// The next older page is read from the current offset. Its rows arrive through the
		// MessageBundle event.
		messageDao.AsyncQueryLastMessage(currentPushUserId, queryOffset, queryPageSize);
	}

	private void initData() {
		if (dataCenter == null) {
			dataCenter = DataCener.getInstance();
		}
		// Only one chat screen is kept: an earlier one registered in the static slot is finished,
		// and this one takes its place.
		if (CommonUtils.isEmpty(DataCener.activity) == false) {
			DataCener.activity.finish();
		}
		DataCener.activity = this;
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		Intent intent = getIntent();
		chatDataDao = ChatDataDao.getInstance(context);
		chatUserManager = ChatUserManager.getInstance(context);
		if (dataCenter.getParentInfo() != null) {
			basicInfo = dataCenter.getParentInfo();
		}
		if (basicInfo != null) {
			sessionKey = dataCenter.getSessionKey();
			basicNickname = basicInfo.getNickname();
			avatarUrl = basicInfo.getSmallhead();
		}
		// A missing extra gives 0, so tutorId is never null after this line.
		tutorId = intent.getLongExtra("tutorid", 0L);
		currentPushUserId = intent.getStringExtra("pushuserid");
		FilterConfig.chatUserId = currentPushUserId;
		intent.getStringExtra("intentfrom");
		pushId = intent.getIntExtra("pushid", 0);
		nickname = intent.getStringExtra("nickname");
		smallHead = intent.getStringExtra("smallhead");
		unreadMsgNum = intent.getLongExtra("unreadMsgNum", 0L);
		personType = intent.getStringExtra("persontype");
		// With no token but a stored username and password, a login is sent. The
		// ParentProfileHolder handler then asks for the push user info. Otherwise the info is
		// requested now, but only if the nickname or avatar was not passed in.
		if (dataCenter.hasToken() == false && DataCener.getInstance().getUsername() != null && DataCener.getInstance().getPassword() != null) {
			String userid = CommonUtils.getPreference(context, "userid");
			dataCenter.sendChatEvent("ActivityChat", DataCener.getInstance().getPassword(), userid);
		} else {
			if (nickname == null || smallHead == null) {
				dataSession.requestUnreadMsg(currentPushUserId);
			}
		}
		group = intent.getStringExtra("group");
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	private void bindViews() {
		titleView = (TextView) findViewById(R.id.main_top_title);
		bottomLayout = findViewById(R.id.rl_bottom);
		chatListView = (ListView) findViewById(R.id.chat_listview);
		inputEditText = (CustomEditText) findViewById(R.id.chat_input_edittext);
		faceButton = (ImageView) findViewById(R.id.chat_face);
		moreButton = (ImageView) findViewById(R.id.chat_more_btn);
		sendButton = (TextView) findViewById(R.id.btn_send);
		soundButton = (ImageView) findViewById(R.id.chat_sound_btn);
		keyboardButton = (ImageView) findViewById(R.id.chat_keyboard_btn);
		extendFunsSelect = findViewById(R.id.extendFuns_select);
		cameraButton = (ImageView) findViewById(R.id.chatting_camera_btn);
		photoButton = (ImageView) findViewById(R.id.chatting_photo_btn);

		soundUpDownButton = (Button) findViewById(R.id.chat_sound_updown);
		inputRelaLayout = findViewById(R.id.chat_input_relaLayout);
		viewPager = (ViewPager) findViewById(R.id.chat_viewpager);
		pageSelect = (LinearLayout) findViewById(R.id.page_select);
		popupLayout = (LinearLayout) findViewById(R.id.rcChat_popup);
		volumeView = (ImageView) findViewById(R.id.volume);
		soundTimeView = (TextView) findViewById(R.id.chat_sound_time);
		rightButton = (ImageView) findViewById(R.id.main_top_right_btn);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
		// The button leading to the tutor page is shown only for the tutor person type.
		if ("tutor".equals(personType) == false) {
			rightButton.setVisibility(View.GONE);
		}
		adapter = new ChatSession(this, messageList, smallHead, avatarUrl, nickname, basicNickname, tutorId, currentPushUserId, group, personType);
		View chatListFootview = new View(context);
		// The cast binds before the multiply, so one_dp is truncated to whole pixels first. With
		// one_dp at 1.5 px this gives 1 * 40 = 40 px, not 60. The footer keeps the last message
		// clear of the bottom edge.
		chatListFootview.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.one_dp) * 40));
		chatListView.addFooterView(chatListFootview);
		chatListView.setAdapter(adapter);
		chatInputHelper = new ChatController(context, chatListView, inputRelaLayout, inputEditText, faceButton, moreButton, sendButton, soundButton, keyboardButton, soundUpDownButton, extendFunsSelect,
			cameraButton, photoButton, viewPager, pageSelect, popupLayout, volumeView, soundTimeView, inputMethodManager, chatDataDao, messageList, adapter, nickname, currentPushUserId);
	}

	private void setListeners() {
		titleView.setText(nickname);
		// The system group gets no input bar.
		if ("system".equals(group)) {
			bottomLayout.setVisibility(View.GONE);
		}
		sendButton.setOnClickListener(new SendClickListener());
		soundUpDownButton.setText("按住 说话");
		soundUpDownButton.setOnTouchListener(chatInputHelper.getVoiceRecorder().new RecordTouchListener());
		inputEditText.addTextChangedListener(chatInputHelper.new InputTextWatcher());
		chatListView.setOnTouchListener(chatInputHelper.new ListTouchListener());
		inputEditText.setOnTouchListener(chatInputHelper.new InputTouchListener());
		faceButton.setOnClickListener(chatInputHelper.getExpressionPanel().new FaceClickListener());
		cameraButton.setOnClickListener(chatInputHelper.new CameraClickListener());
		photoButton.setOnClickListener(chatInputHelper.new PhotoClickListener());
		viewPager.setOnPageChangeListener(chatInputHelper.getExpressionPanel().new PageChangeListener());
		moreButton.setOnClickListener(chatInputHelper.new MoreClickListener());
		soundButton.setOnClickListener(chatInputHelper.new SoundClickListener());
		keyboardButton.setOnClickListener(chatInputHelper.new KeyboardClickListener());
		rightButton.setOnClickListener(rightClickListener);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorScheme(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_blue_bright, android.R.color.holo_orange_light);
	}

	private void loadChatData() {
		cacheCenter = DataCener.getInstance();
		if (DataCener.getInstance() == null) {
			cacheCenter = new DataCener(this);
		}
		if (cacheCenter.getCometManager() == null) {
			cacheCenter.init();
		}
		if (cacheCenter.getCometManager() != null) {
			pushSender = cacheCenter.getCometManager();
		}
		// 实例化草稿条目格式器
		if (draftFormatter == null) {
			draftFormatter = SmileyManager.getInstance(context);
		}
		if (cacheCenter.hasToken() == false && !CommonUtils.isEmpty(DataCener.getInstance().getUsername()) && !CommonUtils.isEmpty(DataCener.getInstance().getPassword())) {
			isNetworkUnavailable();
		}
		// The list starts empty and the first page is read from offset 0 with a page size of 18.
		// The rows arrive later through the MessageBundle event.
		messageDao = MessageSerializableBeanDao.getInstance(getBaseContext());
		messageList.clear();
		adapter.notifyDataSetChanged();
		chatUsersDao = ChatUsersBeanDao.getInstance(context);
		ChatUsersBean bean = new ChatUsersBean();
		bean.setUniqueuserid(currentPushUserId);
		try {
			bean = chatUsersDao.QueryChatUser(currentPushUserId);
			if (CommonUtils.isEmpty(bean) == false) {
				draftText = bean.getDraft();
			}
			bean = chatUsersDao.QueryChatUser(currentPushUserId);
			if (CommonUtils.isEmpty(draftText) == false) {
				inputEditText.setText(draftFormatter.buildSmileyText(draftText));
				// Places the cursor after the restored draft.
				inputEditText.setSelection(draftText.length());
			}
		} catch (SQLException e2) {
			e2.printStackTrace();
		}
		messageDao.AsyncQueryLastMessage(currentPushUserId, queryOffset, queryPageSize);
	}

	        /* ---------------------------- Extras --------------------------- */

	public void isNetworkUnavailable() {

	}

	/**
	 * The adapter refresh is posted, while the input clear and scroll run at once. getCount
	 * includes the footer, so the last index scrolls to the very bottom.
	 */
	public void onMessageSent() {
		handler.post(new Runnable() {

			@Override
			public void run() {
				adapter.notifyDataSetChanged();
			}

		});
		schedulePendingReset();
		inputEditText.setText("");
		chatListView.setSelection(chatListView.getCount() - 1);
	}

/* ******************************************
 * Events
 * ******************************************
 */

	/* ------------------------------- UI ------------------------------- */

	@Override
	public void back(View v) {
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		chatInputHelper.getImagePicker().onActivityResult(requestCode, resultCode, data);
	}

	/* ----------------------------- Data ------------------------------ */

	// 消息发送结果
	public void onEventMainThread(LongHolderData data) {
		System.out.println("消息返回码：" + data.getType());
		// Every send result moves the paging offset by one, so the sent message is not fetched
		// again as history.
		queryOffset++;
		Long timestamp = null;
		if (data.getTimestamp() != null) {
			timestamp = data.getTimestamp();
		}
		try {
			switch (data.getType()) {
			// Code 0 marks every message still in state 100 (pending) as 400 (failed) and persists
			// those that have a timestamp.
			case 0:
				for (MessageSerializableBean message : messageList) {
					if (message.getState() == 100) {
						message.setState(400);
						if (message.getTimestamp() != null) {
							messageDao.insertContent(400, message.getTimestamp());
						}
					}
				}
				break;
			// Code 1100 builds a dialog whose submit button opens the login screen and dismisses
			// the dialog.
			case 1100: // 用户没有登录
				final MyDialog dialog = new MyDialog(ActivityChat.this, R.style.dialog_contact);
				dialog.setContent("您的账号未登录，请重新登录！");
				dialog.setSubmitListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(ActivityChat.this, ActivityLogin.class);
						startActivity(intent);
						dialog.dismiss();
					}
				});
				dialog.show();
				break;
			// Code 200 marks only the message whose timestamp matches this result as sent.
			case 200: // 发送成功
				for (final MessageSerializableBean message : messageList) {
					if (timestamp.equals(message.getTimestamp())) {
						message.setState(200);
					}
				}
				messageDao.insertContent(200, timestamp);
				StatService.onEvent(this, "0003", "message", 1);
				break;
			// Any other code marks the matching message as failed, both in storage and in the
			// list.
			default: // 发送失败
				messageDao.insertContent(400, timestamp);
				for (final MessageSerializableBean message : messageList) {
					if (message.getTimestamp().equals(timestamp)) {
						message.setState(400);
					}
				}
				Toast.makeText(this, "消息发送失败", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The list refresh and the pending timeout run for every result code, including when the
		// switch threw.
		handler.post(new Runnable() {
			@Override
			public void run() {
				adapter.notifyDataSetChanged();
			}
		});
		schedulePendingReset();
	}

	private void schedulePendingReset() {
		// 6秒后将剩余的发送消息状态设置为400，发送失败
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				for (MessageSerializableBean message : messageList) {
					if (message.getState() == 100) {
						message.setState(400);
						if (message.getTimestamp() != null) {
							try {
								messageDao.insertContent(400, message.getTimestamp());
							} catch (SQLException e) {
								e.printStackTrace();
							}
						}
					}
				}
				adapter.notifyDataSetChanged();
			}
		}, 6000);
	}

	// 刷新接收历史消息后的消息数据
	public void onEventMainThread(MessageBundle bundle) {
		// The spinner is stopped before the empty check, so an empty or null batch still ends the
		// refresh.
		refreshLayout.setRefreshing(false);
		List<MessageSerializableBean> messagesReceived = bundle.getMessages();
		if (messagesReceived == null || messagesReceived.size() == 0) {
			return;
		}
		// Older history is prepended at index 0, so selecting size - 1 keeps the view on the last
		// row of the loaded batch. For example, after loading 18 messages the view sits on row 17
		// instead of jumping to the top.
		final int chatListPressedPosition = messagesReceived.size() - 1;
		messageList.addAll(0, messagesReceived);
		// The paging offset is replaced by the offset the batch reports, not added to. The next
		// pull-to-refresh continues from there.
		queryOffset = bundle.getOffset();
		chatListView.post(new Runnable() {
			@Override
			public void run() {
				chatListView.setSelection(chatListPressedPosition);
			}
		});
		// Loaded messages are marked read only when the chat was opened with unread messages.
		if (unreadMsgNum > 0 && messagesReceived.size() > 0) {
			for (int i = 0; i < messagesReceived.size(); i++) {
				long id = messagesReceived.get(i).getId();
				try {
					messageDao.setReaded(id);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// 单条新消息
	public void onEventMainThread(MessageSerializableBean bean) {
		// Only messages whose to_user_id equals the open chat's id are shown. Each one added also
		// advances the paging offset and is marked read.
		if (currentPushUserId.equals(bean.getTo_user_id())) {
			queryOffset++;
			messageList.add(bean);
			try {
				messageDao.setReaded(bean.getId());
			} catch (SQLException e) {
				e.printStackTrace();
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					adapter.notifyDataSetChanged();
				}
			});
		}
	}

	public void onEventMainThread(QiniuVoiceData data) {
		if (data.getVoice() == null) {
			Toast.makeText(this, "发送失败", Toast.LENGTH_SHORT).show();
		} else {
			String localPath = null;
			if (data.getKey() != null) {
				localPath = data.getKey();
			}
			Long voiceTime = null;
			if (data.getTag() != null) {
				voiceTime = (Long) data.getTag();
			}
			String url = null;
			if (data.getExtra() != null) {
				url = data.getExtra();
			}
			// The voice payload is "localPath&url" with type "2". A null part becomes the text
			// "null" in the concatenation.
			pushSender.requestChatMessage(currentPushUserId, localPath + "&" + url, "2", voiceTime);
		}
	}

	public void onEventMainThread(QiniuImageData data) {
		if (data.getImage() == null || "".equals(data.getImage())) {
			Toast.makeText(this, "发送失败", Toast.LENGTH_SHORT).show();
		} else {
			String localPath = "";
			if (data.getKey() != null) {
				localPath = data.getKey();
			}
			Long localMd5 = null;
			if (data.getTag() != null) {
				localMd5 = (Long) data.getTag();
			}
			// The image is sent with type "1" and the extra as a Long. The key is then stored
			// against that same value.
			pushSender.requestChatMessage(currentPushUserId, localPath, "1", localMd5);
			try {
				messageDao.insertMediaKey(localMd5, localPath);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public void onEventMainThread(final DetailHolder holder) {
		// Only image events tagged "ActivityChat" are handled. The target row is found by its view
		// tag, which equals the url.
		if (holder == null || holder.getExtra() == null) {
			return;
		} else if ("ActivityChat".equals(holder.getExtra()) == false) {
			return;
		}
		String newUrl = holder.getLabel();
		String md5Value = holder.getCode();
		final ImageView imageView = (ImageView) chatListView.findViewWithTag(newUrl);
		// 从imagecache中拿图片
		DiskCache diskCache = ImageCacheManager.getInstance(context).getDiskCache();
		Bitmap bitmap = null;
		try {
			// Disk cache entries are keyed by the md5 value.
			bitmap = ImageCacheManager.getInstance(context).decodeSnapshot(diskCache.get(md5Value));
			if (imageView != null && bitmap != null) {
				imageView.setImageBitmap(bitmap);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onEventMainThread(final TripleHolder holder) {
		// Only events tagged "ActivityChat" are handled. A cache miss sets a null bitmap on the
		// matching row.
		if (holder == null || holder.getValue() == null) {
			return;
		} else if ("ActivityChat".equals(holder.getValue()) == false) {
			return;
		}
		String newUrl = holder.getName();
		BitmapCache bitmapCache = BitmapCache.getInstance(context);
		ImageView imageView = (ImageView) chatListView.findViewWithTag(newUrl);
		if (CommonUtils.isEmpty(newUrl) == false) {
			Bitmap bitmap = null;
			bitmap = (Bitmap) bitmapCache.get(CommonUtils.toCacheKey(newUrl));
			if (imageView != null) {
				imageView.setImageBitmap(bitmap);
			}
		}
	}

	public void onEventMainThread(final ParentProfileHolder holder) {
		if (holder == null) {
			dataCenter.showToast(context, "网络错误！");
		} else {
			dataCenter.handleLoginResult(holder);
			if (holder.getCode() == 200) {
				CommonUtils.saveLoginInfo(ActivityChat.this, dataCenter);
				new PushLoginHandler(context, dataCenter, holder).handleLogin();
				if (nickname == null || smallHead == null) {
					dataSession.requestUnreadMsg(currentPushUserId);
				}
			}
		}
	}

	/**
	 * A String event naming a different user closes this chat. When no chat user id is set, the
	 * event is ignored.
	 */
	public void onEventMainThread(String username) {
		if (CommonUtils.isEmpty(currentPushUserId) == false) {
			if (currentPushUserId.equals(username) == false) {
				finish();
			}
		}
	}

	// 发送按钮
	public class SendClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Whitespace-only input is rejected, but the text actually sent is not trimmed.
			if (inputEditText.getText().toString().trim() == null || inputEditText.getText().toString().trim().equals("")) {
				Toast.makeText(context, "消息内容不为空", Toast.LENGTH_SHORT).show();
				return;
			}
			if (inputEditText.getText() != null) {
				chatDataDao.sendTextMessage(inputEditText.getText().toString(), messageList, nickname, currentPushUserId);
				onMessageSent();
			}
			// sendState moves from 3025 to 3306 after the first send. This means the chat user
			// info is requested at most once per screen, and only when that user is not yet
			// stored.
			if (sendState == 3025) {
				if (chatUserManager.isChatUserExist(currentPushUserId) == false) {
					dataCenter.getCometManager().requestMessageUserList("ActivityChat", queryOffset, queryPageSize);
				}
				sendState = 3306;
			}
		}
	}

	// 去往导师主页
	private View.OnClickListener rightClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if ("tutor".equals(personType) && tutorId != null) {
				Intent intent = new Intent(context, ActivityTProductDetail3.class);
				intent.putExtra("tutorid", tutorId);
				context.startActivity(intent);
			}
		}
	};

}
