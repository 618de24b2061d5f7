/*
 * Reads the sender id, nickname and head image extras, plus an integer push type, from a broadcast
 * and passes them to PushServiceManager.handlePush. The extra keys match the ones
 * PushMessageReceiver.showRemoteNotification puts on the intent behind each notification tap.
 */
package com.lorvador.bemyteacher.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvador.bemyteacher.common.chat.PushServiceManager;

public class NotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		String pushuserid = null;
		String nickname = null;
		String smallhead = null;
		String paramid = null;
		
		pushuserid = intent.getStringExtra("pushuserid");
		nickname = intent.getStringExtra("nickname");
		smallhead = intent.getStringExtra("smallhead");
		paramid = intent.getStringExtra("paramid");
		
		// A missing pushtype extra gives 0. handlePush then receives null and 0 in its fourth and
		// fifth arguments, and paramid is not passed on.
		Integer pushtype = intent.getIntExtra("pushtype", 0);
		PushServiceManager pushServiceManager = PushServiceManager.getInstance(context);
		pushServiceManager.handlePush(pushtype, context, pushuserid, null, 0, nickname, smallhead);
	}
}
