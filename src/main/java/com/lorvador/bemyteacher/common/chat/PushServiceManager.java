/*
 * handlePush records the push type and target tab in static fields, then checks the activity stack
 * for the main screen. If it is not open, the splash screen starts in a new task and nothing else
 * happens; otherwise the main screen is brought back and, for chat pushes with a user id, the chat
 * opens on top. The static fields are shared state, so each push overwrites the previous one.
 */
package com.lorvador.bemyteacher.common.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorvador.bemyteacher.activity.MainActivityParent;
import com.lorvador.bemyteacher.activity.chat.ActivityChat;
import com.lorvador.bemyteacher.activity.start.ActivitySplash;
import com.lorvador.bemyteacher.common.ActivityStack;
import com.lorvador.bemyteacher.common.util.CommonUtils;

/**
 * 点击推送通知后的跳转。记下推送类型（lastPushType）和要选中的页签（pushState），
 * 主界面在 onResume 时据此切换页签：订单通知(11,12,14,15,16)到订单页，聊天(13)和系统消息(0)到消息页，
 * 17 到首页。主界面已打开时把它带到前台，聊天通知还在其上打开与该用户的聊天；否则从启动页进入应用。
 */
public class PushServiceManager {

	/** 最近一次点击的推送类型，主界面处理后置为 -1 */
	public static int lastPushType = -1;
	/** 主界面要选中的页签，-1 表示不切换 */
	public static int pushState = -1;

	private static PushServiceManager instance = null;

	private PushServiceManager() {
	}

	public static PushServiceManager getInstance(Context context) {
		if (instance == null) {
			instance = new PushServiceManager();
		}
		return instance;
	}

	public void handlePush(Integer pushType, Context context, String pushUserId, String group, int pushId, String nickname, String smallHead) {
		// Unboxing a null pushType throws here.
		lastPushType = pushType;
		// Tabs: 2 messages, 1 orders, 0 home, and any other type leaves the tab unchanged with -1;
		// for example type 14 sets pushState to 1.
		switch (pushType) {
		case 0:
		case 13:
			pushState = 2;
			break;
		case 11:
		case 12:
		case 14:
		case 15:
		case 16:
			pushState = 1;
			break;
		case 17:
			pushState = 0;
			break;
		default:
			pushState = -1;
			break;
		}
		boolean mainOpen = false;
		// The loop only needs to know whether any main screen is present.
		for (Activity activity : ActivityStack.getActivityList()) {
			if (activity instanceof MainActivityParent) {
				mainOpen = true;
			}
		}
		if (!mainOpen) {
			Intent intent = new Intent(context, ActivitySplash.class);
			// NEW_TASK is needed because the context may not be an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			return;
		}
		Intent intent = new Intent(context, MainActivityParent.class);
		// CLEAR_TOP with SINGLE_TOP reuses the open main screen and closes the screens above it
		// instead of making a new copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
		// Only chat pushes with a non-empty user id open the chat; other types only switch tabs.
		if (pushType == 13 && !CommonUtils.isEmpty(pushUserId)) {
			Intent chat = new Intent(context, ActivityChat.class);
			chat.putExtra("pushuserid", pushUserId);
			chat.putExtra("nickname", nickname);
			chat.putExtra("smallhead", smallHead);
			chat.putExtra("group", group);
			chat.putExtra("pushid", pushId);
			chat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(chat);
		}
	}
}
