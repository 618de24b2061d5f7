/*
 * Receives the QQ profile requested by QqAuthListener. A status of 200 with a non-null map turns
 * every entry into a key=value line, which is shown in a toast and printed to stdout along with
 * the auth Bundle's openid and unionid; any other result toasts the status.
 */
package com.lorvador.bemyteacher.activity;

import android.os.Bundle;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;
import java.util.Set;

/**
 * 获取数据监听器
 */
class QqDataListener implements SocializeListeners.UMDataListener{
	
	final QqAuthListener authListener;
	/**
	 * The Bundle from QqAuthListener.onComplete, read only for openid and unionid.
	 */
	final Bundle bundle;

	QqDataListener(QqAuthListener authListener, Bundle bundle){
		this.authListener = authListener;
		this.bundle = bundle;
	}

	@Override
	public void onStart() {
		authListener.activity.dataCenter.showToast(authListener.activity.context, "获取平台数据开始...");
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (status == 200 && info != null) {
			StringBuilder sb = new StringBuilder();
			Set<String> keys = info.keySet();
			for (String key : keys) {
				sb.append(key + "=" + info.get(key).toString() + "\r\n");
			}
			authListener.activity.dataCenter.showToast(authListener.activity.context, "获取QQ信息:" + sb.toString());
			System.out.println("获取QQ信息:" + info);
			System.out.println("获取OpenId:" + bundle.getString("openid") + ";\n unionid:" + bundle.getString("unionid"));
		} else {
			authListener.activity.dataCenter.showToast(authListener.activity.context, "发生错误:" + status);
		}		
	}

}
