/*
 * Passes context, network state and timeout straight to NormalHttp and overrides nothing.
 */
package com.lorvador.bemyteacher.net;

import android.content.Context;

/**
 * 上传用的HTTP执行器（与 NormalHttp 相同，单独的连接池）
 */
public class UploadHttp extends NormalHttp {

	public UploadHttp(Context context, BaseNetState netState, int timeout) {
		super(context, netState, timeout);
	}
}
