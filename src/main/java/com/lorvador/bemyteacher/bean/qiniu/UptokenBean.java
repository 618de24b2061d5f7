/*
 * Caches an upload token together with the millisecond time it was obtained, and isOver reports
 * expiry after a fixed window.
 */
package com.lorvador.bemyteacher.bean.qiniu;

import java.io.Serializable;

/**
 * 七牛上传凭证及其取得时间
 */
public class UptokenBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 七牛上传凭证默认一小时有效 */
	private static final long VALID_TIME = 3600L * 1000L;

	/** 上传凭证 */
	private String uptoken;
	/** 取得凭证的时间（毫秒） */
	private long time;

	public String getUptoken() {
		return uptoken;
	}

	public void setUptoken(String uptoken) {
		this.uptoken = uptoken;
	}

	public void setTime(long time) {
		this.time = time;
	}

	/**
	 * 凭证是否已过期
	 */
	public boolean isOver() {
		// Reports expired once elapsed time reaches the window exactly. If setTime was never
		// called, time is 0 and the token reads as expired at once.
		return System.currentTimeMillis() - time >= VALID_TIME;
	}
}
