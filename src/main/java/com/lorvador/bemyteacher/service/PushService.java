/*
 * Processes one incoming chat message for each start command. The extras
 * PushMessageReceiver.handleChatMessage packs are loaded into fields, and the message is
 * acknowledged through the comet manager. It is then stored through ChatDataDao according to its
 * msgtype, with images and voice files fetched, and forwarded on EventBus when the chat with that
 * user is in front. The service registers with EventBus in onCreate and unregisters in onDestroy.
 * While registered, its 200-result PairHolder and ScalarHolder handlers look up a stored message
 * by content id and post it again. loadIntentExtras must run first in each start, because every
 * later step reads the fields and the dataCenter it sets.
 */
package com.lorvador.bemyteacher.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lorvador.bemyteacher.activity.chat.ActivityChat;
import com.lorvador.bemyteacher.common.chat.ChatDataDao;
import com.lorvador.bemyteacher.common.chat.CropSaveImage;
import com.lorvador.bemyteacher.common.config.FilterConfig;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.qiniu.QiniuUtil;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.database.chat.MessageSerializableBean;
import com.lorvador.bemyteacher.database.chat.MessageSerializableBeanDao;
import com.lorvador.bemyteacher.database.chat.MyMsgListBeanDao;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.ArchiveHolder;
import com.lorvador.bemyteacher.event.MsgLastArrayListHolder;
import com.lorvador.bemyteacher.event.PairHolder;
import com.lorvador.bemyteacher.event.ScalarHolder;
import de.greenrobot.event.EventBus;

import java.sql.SQLException;

public class PushService extends Service {

	private Context context;

	private String msgContent = null;
	private Long msgTime = null;
	private String fromUserId = null;
	private Long msgId = null;
	private String msgType = null;
	private String roleType = null;
	private String mediaKey = null;
	private String toUserId = null;
	private String pendingKey = null;

	private QiniuUtil qiniuUtil = null;

	private String mediaUrl;
	private String imagePrefix = "";
	private String orders = null;
	private ImageCacheManager imageCache = null;
	private CropSaveImage cropSaveImage;
	private MyMsgListBeanDao msgListDao;

	private DataCener dataCenter;

	@Override
	public void onCreate() {
		super.onCreate();
		// Registering here lets the onEvent handlers below receive events for as long as the
		// service lives; it is paired with unregister in onDestroy.
		EventBus.getDefault().register(this);
		context = this;
		if (cropSaveImage == null)
			cropSaveImage = new CropSaveImage(context);
		if (qiniuUtil == null)
			qiniuUtil = new QiniuUtil(context);

		imageCache = ImageCacheManager.getInstance(context);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		loadIntentExtras(intent);
		// The DAO is fetched again on every start command; onEventMainThread creates it only if it
		// is still null.
		msgListDao = MyMsgListBeanDao.getInstance(context);

		// Runs for every start, including when msgId arrived as null.
		ensureMessageArrive(msgId, this);
		MessageSerializableBean bean = null;
		ChatDataDao dataDao = ChatDataDao.getInstance(context);
		// msgtype: 0 text, 1 image, 2 voice ("url&length"), 3 orders
		if ("0".equals(msgType)) {
			// Only the text and order branches assign bean; images and voice messages are saved
			// without one, so only text and orders can be forwarded below.
			bean = dataDao.createTextMessage(msgContent, msgTime, toUserId, 1);
		}
		if ("1".equals(msgType)) {
			// The thumbnail suffix is passed to the comet manager along with the content, which
			// for an image message is its address.
			dataCenter.getCometManager().loadCachedImage(msgContent, "?imageMogr2/thumbnail/40000@",imageCache);

			dataDao.saveLocalImageMessage(msgContent, msgTime, toUserId, 1);
		}
		if ("2".equals(msgType)) {
			if (!CommonUtils.isEmpty(msgContent)) {
				// Voice content has the form "url&length". For example, "abc&7" gives mediaUrl
				// "abc" and timer "7". Without a second part, or with an empty one, timer stays
				// null.
				mediaUrl = msgContent.split("&")[0];
				String timer = null;
				if (msgContent.split("&").length > 1 && !CommonUtils.isEmpty(msgContent.split("&")[1])) {
					timer = msgContent.split("&")[1];
				}

				dataCenter.getCometManager().loadVoiceFile(mediaUrl, "2");
				
				dataDao.saveLocalVoiceMessage(mediaUrl, timer, msgTime, toUserId, 1);
			}
		}

		if ("3".equals(msgType)) {
			dataCenter.getCometManager().loadVoiceFile(msgContent, "3");
			
			bean = dataDao.createOrderMessage(msgContent, orders, msgTime, toUserId, 1);
		}

		// forward the message to the open chat with this user
		if (CommonUtils.isActivityOnTop(ActivityChat.class.getName(), context)) {
			// Forwards only text (0) and order (3) messages, and only when the sender is the user
			// whose chat FilterConfig.chatUserId records as open.
			if (("0".equals(msgType) && toUserId.equals(FilterConfig.chatUserId)) || ("3".equals(msgType) && toUserId.equals(FilterConfig.chatUserId))) {
				EventBus aBus = EventBus.getDefault();
				if (aBus != null) {
					Log.v("photorepet", "msgtype.equals(\"text\")");
					aBus.post(bean);
				}
			}
		}

		// Returns the base Service start mode.
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Ensures a DataCener with an initialised comet manager, copies the start extras into fields,
	 * and then resolves the current user id.
	 */
	private void loadIntentExtras(Intent intent) {
		if (DataCener.getInstance() != null) {
			dataCenter = DataCener.getInstance();
		} else {
			dataCenter = new DataCener(context);
		}

		if (dataCenter.getCometManager() == null) {
			dataCenter.init();
		}

		if (intent != null) {
			Bundle bundle = intent.getExtras();
			// Reading via get and a cast keeps a missing msgid as null, while getLong below turns
			// a missing time into 0. handleChatMessage puts no mediaKey, media or orders extras,
			// so from that path those fields are null.
			msgId = (Long) bundle.get("msgid");
			msgType = bundle.getString("msgtype");
			roleType = bundle.getString("roletype");
			mediaKey = bundle.getString("mediaKey");
			toUserId = bundle.getString("toUserId");
			msgContent = bundle.getString("content");
			mediaUrl = bundle.getString("media");
			msgTime = bundle.getLong("time");
			orders = bundle.getString("orders");
		}

		// Any exception from getSessionKey is ignored. If no key is obtained, the id is taken from
		// the default preferences under "frompushuserid", or stays null.
		try {
			fromUserId = dataCenter.getSessionKey();
		} catch (Exception e) {
		}

		if (fromUserId == null) {
			SharedPreferences pushUserId = PreferenceManager.getDefaultSharedPreferences(context);
			fromUserId = pushUserId.getString("frompushuserid", null);
		}
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Makes the same requestMessageArrive call whether or not a token, username and token value
	 * are present; the check only decides whether the extra log line is written.
	 */
	private void ensureMessageArrive(Long msgid, Context context) {
		Log.v("Student_PushService", "makeSureMessageArrive is execute");
		dataCenter = DataCener.getInstance();
		if (DataCener.getInstance() == null) {
			dataCenter = new DataCener(context);
		}
		if (dataCenter.getCometManager() == null) {
			dataCenter.init();
		}
		if (dataCenter.hasToken() && null != DataCener.getInstance().getUsername()
				&& null != DataCener.getInstance().getToken()) {
			Log.v("PushService", "我登录了");
			dataCenter.getCometManager().requestMessageArrive(msgid, roleType);
		} else {
			dataCenter.getCometManager().requestMessageArrive(msgid, roleType);
		}
		Log.v("photorepet", "makeSureMessageArrive");
	}


	/**
	 * With a count of 200, looks up the stored message whose content id is the event's first value
	 * and posts it on EventBus. A SQLException leaves the bean null. sendCount counts these
	 * reposts across both handlers.
	 */
	public void onEvent(final PairHolder event) {
		if (event.getCount() == 200) {
			String contentId = event.getFirst();
			MessageSerializableBeanDao dao = MessageSerializableBeanDao.getInstance(this);
			MessageSerializableBean aMessageBean = null;
			try {
				aMessageBean = dao.QueryMessagebyContentId(contentId);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			sendCount++;
			EventBus aBus = EventBus.getDefault();
			if (aBus != null) {
				aBus.post(aMessageBean);
				Log.v("photorepet", "aBus.post(aMessageBean);");
				System.out.println("声音接收后发送的次数  " + sendCount);
			}
		}
	}

	int sendCount = 0;

	/**
	 * Same lookup and repost as the PairHolder handler, keyed by the event key and gated on a
	 * result code of 200.
	 */
	public void onEvent(final ScalarHolder event) {
		if (event.getResultCode() == 200) {
			String contentId = event.getKey();
			MessageSerializableBeanDao dao = MessageSerializableBeanDao.getInstance(this);
			MessageSerializableBean aMessageBean = null;
			try {
				aMessageBean = dao.QueryMessagebyContentId(contentId);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			sendCount++;
			EventBus aBus = EventBus.getDefault();

			if (aBus != null) {
				aBus.post(aMessageBean);
				Log.v("photorepet", "aBus.post(aMessageBean);");
			}
		}
	}

	/**
	 * Runs on the main thread. For type 200 it only makes sure msgListDao exists.
	 */
	public void onEventMainThread(MsgLastArrayListHolder event) {
		if (event.getType() == 200) {
			if (msgListDao == null) {
				msgListDao = MyMsgListBeanDao.getInstance(context);
			}

		}
	}


	public void onEvent(final ArchiveHolder event) {
		if (event.getType() == 200) {
		}
	}
}
