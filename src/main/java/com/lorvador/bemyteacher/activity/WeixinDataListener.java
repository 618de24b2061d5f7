/*
 * Receives the WeChat profile requested by WeixinAuthListener. With status 200 and a non-null map,
 * each entry becomes a key=value line ending in CRLF, which is shown in a toast and logged under
 * TestData; otherwise the status is toasted and logged.
 */
package com.lorvador.bemyteacher.activity;

import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;
import java.util.Set;

/**
 * 获取数据监听器
 */
class WeixinDataListener implements SocializeListeners.UMDataListener{
	
	final WeixinAuthListener authListener;

	WeixinDataListener(WeixinAuthListener authListener){
		this.authListener = authListener;
	}

	@Override
	public void onStart() {
		// Uses the activity as the toast context. The other messages go through dataCenter with
		// context.
		Toast.makeText(authListener.activity, "获取平台数据开始...", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (status == 200 && info != null) {
			StringBuilder sb = new StringBuilder();
			Set<String> keys = info.keySet();
			for (String key : keys) {
				// For a map {a=1, b=2}, sb becomes a=1\r\nb=2\r\n, in the map's iteration order.
				sb.append(key + "=" + info.get(key).toString() + "\r\n");
			}
			authListener.activity.dataCenter.showToast(authListener.activity.context, sb.toString());
			Log.d("TestData", sb.toString());
		} else {
			authListener.activity.dataCenter.showToast(authListener.activity.context, "发生错误：" + status);
			Log.d("TestData", "发生错误：" + status);
		}		
	}

}
