/*
 * Handles two kinds of push SDK broadcast. A MESSAGE intent carries a JSON string that is parsed
 * into instance fields and then routed by its numeric type. Types 0 and 13 go through
 * handleChatMessage, which hands the message to PushService, updates the chat user list and may
 * post a notification. Type 18 with a remark posts a link notification, and every other type posts
 * a plain notification. A RECEIVE intent carries the result of an SDK method; a successful
 * method_bind stores the returned user_id. The helper methods read the fields that onReceive fills
 * in, so parsing must happen before routing.
 */
package com.lorvador.bemyteacher.reciver;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.lorvador.bemyteacher.activity.ActivityLogin;
import com.lorvador.bemyteacher.activity.ActivityTProductDetail3;
import com.lorvador.bemyteacher.activity.agency.ActivityActivityDetail3;
import com.lorvador.bemyteacher.activity.agency.ActivityCourseIntroduction;
import com.lorvador.bemyteacher.activity.chat.ActivityChat;
import com.lorvador.bemyteacher.activity.start.ActivitySplash;
import com.lorvador.bemyteacher.common.ActivityStack;
import com.lorvador.bemyteacher.common.chat.ChatUserManager;
import com.lorvador.bemyteacher.common.config.FilterConfig;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.database.chat.ChatUsersBean;
import com.lorvador.bemyteacher.database.chat.MsgLastBean;
import com.lorvador.bemyteacher.database.chat.MyMsgListBeanDao;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.service.PushService;
import com.hzganggangparents.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends BroadcastReceiver {

	public static final String TAG = PushMessageReceiver.class.getSimpleName();

	/**
	 * Default title; it stays in place only if parsing stops before the JSON "title" key is read.
	 */
	private String title = "必有我师";
	private String nickname = null;
	private String smallHead = null;
	private String uniqueUserId = null;
	private String content = null;
	private String msgType = null;
	private String roleType = null;
	private Long createTime = null;
	private Long msgId = null;
	private Long paramId = null;
	private String group = null;
	private String mediaKey = null;
	/**
	 * Starts at 0, so a payload without a parsable "type" is routed as a type 0 system message.
	 */
	private Integer pushType = 0;
	private String remark = null;

	private MyMsgListBeanDao msgListDao = null;

	private DataCener dataCenter;
	private Long defaultRemindId = 18L;
	private Long defaultParamId = 0L;

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(TAG, ">>> Receive intent: \r\n" + intent);
		// PushService, which handleChatMessage starts, dereferences the comet manager, so
		// DataCener is fetched and initialised before any routing.
		if (dataCenter == null) {
			dataCenter = DataCener.getInstance();
		}
		if (DataCener.getInstance().getCometManager() == null) {
			dataCenter.init();
		}
		if (intent.getAction().equals("com.baidu.android.pushservice.action.MESSAGE")) {
			String message = intent.getExtras().getString(
					"message_string");
			Log.v("photorepet", "onReceive");
			String notifyString = "onMessage: " + message;
			Log.i(TAG, notifyString);

			// Every getString/getLong throws when its key is absent, so parsing stops at the first
			// missing key. Fields read before that point keep their new values, and the remaining
			// fields keep whatever they held before. For example, a type 0 payload without
			// "remark" still gets its content.
			try {
				JSONObject json = new JSONObject(message);
				// "type" arrives as a string. A non-numeric value throws NumberFormatException,
				// which is caught below and leaves pushType unchanged.
				pushType = Integer.parseInt(json.getString("type"));
				
				title = json.getString("title");
				
				// Non-chat pushes carry content and remark at the top level. Type 13 carries the
				// sender and message fields inside the nested "infobean" object instead.
				if(pushType != 13) {
					content = json.getString("content");
					remark = json.getString("remark");
				}
				
				// type 13 is a chat message
				if(pushType == 13) {
					JSONObject infobean = json.getJSONObject("infobean");
					nickname = infobean.getString("nickname");
					smallHead = infobean.getString("smallhead");
					uniqueUserId = infobean.getString("uniqueuserid");
					content = infobean.getString("content");
					group = infobean.getString("group");
					msgType = infobean.getString("msgtype");
					createTime = infobean.getLong("createtime");
					msgId = infobean.getLong("msgid");
				}
			
			} catch (Exception e) {
			}

			// handleChatMessage and PushService need a time through Bundle.putLong, which cannot
			// unbox null, so a missing createtime falls back to the current time.
			if (CommonUtils.isEmpty(createTime)) {
				createTime = CommonUtils.getCurrentTime();
			}

			switch (pushType) {

				// System pushes use group "system" and role type "1"; chat pushes use "ggkf" with
				// "2", or else "tutor" with "0". These role types are sent on to PushService.
				case 0:
					group = "system";
					roleType = "1";
					handleChatMessage(context, group);
					break;
	
				case 13:
					// Any group other than "ggkf", including a null or empty one, is rewritten to
					// "tutor".
					if (!CommonUtils.isEmpty(group) && group.equals("ggkf")) {
						group = "ggkf";
						roleType = "2";
					} else {
						group = "tutor";
						roleType = "0";
					}
					handleChatMessage(context, group);
					break;
				case 18:
					// The argument order is deliberate: content becomes the notification title,
					// and remark is the "type|id" string that showLinkNotification parses.
					if(remark != null && !"".equals(remark)) {
						showLinkNotification(context,content,remark);
					} else {
						showRemoteNotification(context,title,content,createTime, msgType);
					}
					break;
				default:
					showRemoteNotification(context,title,content,createTime, msgType);
					break;
	
			}

		} else if (intent.getAction().equals("com.baidu.android.pushservice.action.RECEIVE")) {
			// The bind result code is read from the "error_msg" extra and defaults to 0 when
			// absent, so a missing extra counts as success.
			String method = intent.getStringExtra("method");

			int errorCode = intent.getIntExtra("error_msg", 0);
			String content = "";
			// The response bytes are decoded with the platform default charset.
			if (intent.getByteArrayExtra("content") != null) {
				content = new String(
						intent.getByteArrayExtra("content"));
			}

			Log.d(TAG, "onMessage: method : " + method);
			Log.d(TAG, "onMessage: result : " + errorCode);
			Log.d(TAG, "onMessage: content : " + content);


			Intent responseIntent = null;
			responseIntent = new Intent("bccsclient.action.RESPONSE");
			responseIntent.putExtra("method", method);
			responseIntent.putExtra("errcode", errorCode);
			responseIntent.putExtra("content", content);
			responseIntent.setClass(context, ActivitySplash.class);
			responseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if ("method_bind".equals(method)) {
				if (errorCode == 0) {
					try {
						// Expected shape:
						// {"response_params":{"appid":…,"channel_id":…,"user_id":…}}. The user_id
						// is kept in DataCener, in FilterConfig.pushUserId and in preferences
						// under "userid".
						JSONObject jsonContent = new JSONObject(content);
						JSONObject params = jsonContent
								.getJSONObject("response_params");
						String appid = params.getString("appid");
						String channelid = params.getString("channel_id");
						String userid = params.getString("user_id");
						dataCenter.setPushUserId(userid);
						FilterConfig.pushUserId = userid;
						CommonUtils.savePreference(context, "userid", userid);
						Log.e("PushDemoActivity", "useid:" + appid + "userId:"
								+ userid + "channelId:" + channelid);
					} catch (JSONException e) {
						Log.e("PushDemoActivity", "Parse bind json infos error: "
								+ e);
					}
				} else {
					String msg = "Bind Fail, Error Code: " + errorCode;
					// A failed bind is only logged; 30607 additionally writes a debug line.
					if (errorCode == 30607) {
						Log.d("Bind Fail", "update channel token-----!");
					}

				}

			}
		}
	}

	/**
	 * Passes the parsed fields to PushService as bundle extras. Then, unless the user is already
	 * viewing this sender's chat, it adds the sender to the chat list or updates their last
	 * message, and posts a notification. The bundle keys must match the ones
	 * PushService.loadIntentExtras reads.
	 */
	public void handleChatMessage(Context context, String group) {
		Intent serviceIntent = new Intent(context, PushService.class);
		Bundle serviceBungle = new Bundle();
		serviceBungle.putString("content", content);
		serviceBungle.putString("group", group);
		serviceBungle.putString("toUserId", uniqueUserId);
		// msgid is put only when known. PushService reads it with bundle.get, so a missing key
		// reaches it as null rather than 0.
		if (msgId != null) {
			serviceBungle.putLong("msgid", msgId);
		}
		// createTime is never null here because onReceive fills it in before routing.
		serviceBungle.putLong("time", createTime);
		serviceBungle.putString("msgtype", msgType);
		serviceBungle.putString("roletype", roleType);
		serviceBungle.putString("smallhead", smallHead);
		serviceIntent.putExtras(serviceBungle);
		context.startService(serviceIntent);

		// no notification when the chat with this user is already open in front
		if (!CommonUtils.isEmpty(uniqueUserId)&& (!uniqueUserId.equals(ActivityChat.currentPushUserId) || !CommonUtils.isActivityOnTop(ActivityChat.class.getName(), context))) {
			ChatUserManager manager = ChatUserManager.getInstance(context);
			boolean isChatUserExist = manager.isChatUserExist(uniqueUserId);
			// A first message from an unknown sender creates their entry with an unread count of 1
			// and this message as the last one. A known sender only has their last message
			// replaced.
			if (!isChatUserExist) {
				ChatUsersBean users = new ChatUsersBean();
				MsgLastBean msgLastBean = new MsgLastBean();
				users.setNickname(nickname);
				users.setSmallhead(smallHead);
				users.setUniqueuserid(uniqueUserId);
				users.setCreatetime(createTime);
				users.setUnreadchatmsgcount(1L);
				users.setGroup(group);
				msgLastBean.setObjectpushuserid(uniqueUserId);
				msgLastBean.setMsgid(msgId);
				msgLastBean.setMsgtype(msgType);
				msgLastBean.setContent(content);
				users.setCommentmsg(msgLastBean);
				manager.receiveMessage(users);
			} else {
				manager.updateLastMessage(true, uniqueUserId, content,
						createTime, msgType);
			}
			showRemoteNotification(context,title,content,createTime, msgType);
		}
	}

	/**
	 * Builds a notification whose tap opens a detail screen chosen from a "type|id" string. For
	 * example, "1|42" opens ActivityCourseIntroduction with courseid 42, type "0" opens an
	 * activity detail and type "2" opens a tutor product detail.
	 */
	public void showLinkNotification(Context context, String title, String content) {

		Long typeId = null;
		Intent intent = null;
		String typeStr = "";
		String id = "";
		
		// content has the form "type|id"
		if(content.indexOf("|") != -1) {
			typeStr = content.substring(0,content.indexOf("|"));
			id = content.substring(content.indexOf("|") + 1);
			typeId = Long.valueOf(id);
		}
		
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		long when = System.currentTimeMillis();
		Notification notification = new Notification(
				R.drawable.ic_launcher, title, when);
		
		notification.defaults = Notification.DEFAULT_SOUND;
		
		notification.audioStreamType = -1;
		// Assigned rather than OR-ed, so auto-cancel is the only flag and the notification
		// disappears when tapped.
		notification.flags = Notification.FLAG_AUTO_CANCEL;

		if(typeStr.equals("0")) {
			intent = new Intent(context, ActivityActivityDetail3.class);
			intent.putExtra("activity_id", typeId);
		} else if(typeStr.equals("1")) {
			intent = new Intent(context, ActivityCourseIntroduction.class);
			intent.putExtra("courseid", typeId);
		} else if(typeStr.equals("2")) {
			intent = new Intent(context, ActivityTProductDetail3.class);
			intent.putExtra("tutorid", typeId);
		} else {
			intent = new Intent(context, ActivitySplash.class);
		}

		PendingIntent contentIntent;

		contentIntent = PendingIntent.getActivity(context,
				0, intent, 0);
		// The text line is empty; only the title (the push content) is shown.
		notification.setLatestEventInfo(context, title,
				"", contentIntent);

		// The fixed id 1 means each new link notification replaces the previous one.
		notificationManager.notify(1, notification);
	}
	
	/**
	 * Posts a notification whose ticker and text come from CommonUtils.getMessageText(msgType,
	 * content). Tapping it sends a broadcast carrying the sender fields.
	 */
	public void showRemoteNotification(Context context, String title,
			String content, Long createtime, String msgType) {
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(ns);
		int icon = R.drawable.ic_launcher;

		Notification notification = new Notification();
		notification.icon = icon;
		
		String tickerText = CommonUtils.getMessageText(msgType,content);
		notification.tickerText = tickerText;
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.audioStreamType = -1;

		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification);
		contentView.setImageViewResource(R.id.image, icon);
		contentView.setTextViewText(R.id.title, "消息");
		contentView.setTextViewText(R.id.time, CommonUtils.getCurrentTimeString());
		contentView.setTextViewText(R.id.content, tickerText);

		int NOTIFICATIONS_ID = (int) (Math.random() * 10000);

		Intent notificationIntent = new Intent("com.bemyteacher.pushservice.action.NOTIFY");
		notificationIntent.putExtra("pushuserid", uniqueUserId);
		notificationIntent.putExtra("nickname", nickname);
		notificationIntent.putExtra("smallhead", smallHead);
		notificationIntent.putExtra("paramid", paramId);
		notificationIntent.putExtra("pushtype", pushType);
		// The request code is the push type and FLAG_UPDATE_CURRENT is set, so all notifications
		// of one type share a PendingIntent whose extras are overwritten by the latest push.
		PendingIntent pintent = PendingIntent.getBroadcast(context,pushType, notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);

		// Only the parameter is changed, so chat notifications are titled with the sender's
		// nickname and the title field stays as it was.
		if (pushType == 13) {
			title = nickname;
		}

		// type 17: open the login screen if one of the app's activities is in front
		if (pushType == 17) {
			ArrayList<Activity> activitys = ActivityStack.getActivityList();
			boolean isExist = false;
			for (int i = 0; i < activitys.size(); i++) {
				if (CommonUtils.isActivityOnTop(activitys.get(i).getClass().getName(), context)) {
					isExist = true;
				}
			}
			if (isExist) {
				Intent intent1 = new Intent(context, ActivityLogin.class);
				intent1.putExtra("pushtype", 17);

				// NEW_TASK is required because the receiver's context is not an Activity.
				intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent1);
			}
		}

		notification.setLatestEventInfo(context, title, tickerText,pintent);

		// The push type is used as the notification id, so a new push of the same type replaces
		// the shown one. For example, all type 13 chat messages share one slot.
		mNotificationManager.notify(pushType, notification);
	}

	/**
	 * Ignores both parameters and returns an ACTION_MAIN intent fixed to the splash component of
	 * the com.hzganggangparents package.
	 */
	private Intent buildMainIntent(Intent intent, ComponentName componentName) {
		Intent mainIntent = new Intent(Intent.ACTION_MAIN);
		ComponentName component = new ComponentName("com.hzganggangparents",
				"com.hzganggangparents.activity.start.ActivitySplash");
		mainIntent.setComponent(component);
		return mainIntent;
	}
}
