/*
 * Stand-in for the Baidu push SDK's PushManager (not served by any registry). Push is a device
 * service that cannot be had here, and nothing goes over the network: startWork answers as the
 * service does once bound, with a com.baidu.android.pushservice.action.RECEIVE broadcast to the
 * app (method "method_bind", error 0, and an app id, channel id and user id made here from the
 * package, the API key and a random value). No push message is ever sent; setTags does nothing.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;

public class PushManager {

	private static final Random RANDOM = new Random();

	public static void startWork(Context context, int type, String key) {
		long app = (context.getPackageName() + key).hashCode() & 0xffffffffL;
		long nonce = RANDOM.nextLong() & Long.MAX_VALUE;
		JSONObject content = new JSONObject();
		try {
			JSONObject params = new JSONObject();
			params.put("appid", String.valueOf(app));
			params.put("channel_id", String.valueOf(nonce ^ (app << 20)));
			params.put("user_id", String.valueOf((app * 1000003L + nonce) & Long.MAX_VALUE));
			content.put("request_id", String.valueOf(RANDOM.nextInt() & Integer.MAX_VALUE));
			content.put("response_params", params);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		Intent bind = new Intent("com.baidu.android.pushservice.action.RECEIVE");
		bind.setPackage(context.getPackageName());
		bind.putExtra("method", "method_bind");
		bind.putExtra("error_msg", 0);
		bind.putExtra("content", content.toString().getBytes(StandardCharsets.UTF_8));
		context.sendBroadcast(bind);
	}

	public static void setTags(Context context, List<String> newTags) {
	}
}
