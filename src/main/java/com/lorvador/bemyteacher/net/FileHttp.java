/*
 * Subclass of NormalHttp whose constructor builds its own DefaultHttpClient and pool through
 * super.
 */
package com.lorvador.bemyteacher.net;

import android.content.Context;

/**
 * 文件/数据传输用的HTTP执行器（与 NormalHttp 相同，单独的连接池）
 */
public class FileHttp extends NormalHttp {

	public FileHttp(Context context, BaseNetState netState, int timeout) {
		super(context, netState, timeout);
	}
}
