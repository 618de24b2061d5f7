/*
 * Receives the Sina profile requested by SinaAuthListener. Status 200 with a non-null map shows
 * every entry as a key=value line in a toast and logs it under TestData; any other result toasts
 * and logs the status.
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
class SinaDataListener implements SocializeListeners.UMDataListener{
	
	final SinaAuthListener authListener;	

	SinaDataListener(SinaAuthListener authListener){
		this.authListener = authListener;
	}

	@Override
	public void onStart() {
		// The start message goes straight through Toast, while the results use
		// dataCenter.showToast.
		Toast.makeText(authListener.activity.context, "获取平台数据开始...", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (status == 200 && info != null) {
			StringBuilder sb = new StringBuilder();
			Set<String> keys = info.keySet();
			for (String key : keys) {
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
