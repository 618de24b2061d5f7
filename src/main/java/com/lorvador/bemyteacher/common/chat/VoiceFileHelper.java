/*
 * getFilePath makes the voice folder if needed, names a new .amr file after the current
 * millisecond time and keeps that name in the static fileName.
 */
package com.lorvador.bemyteacher.common.chat;

import java.io.File;

/**
 * 录音文件：每次录音在语音目录下新建一个以当前时间命名的 .amr 文件
 */
public class VoiceFileHelper {

	/** 最近一次录音的文件名（不含目录），发送语音时用它 */
	public static String fileName = null;

	/**
	 * 为新的录音取一个文件名，并返回该文件（目录不存在时先建好）
	 */
	public static File getFilePath() {
		File dir = new File(ChatConstants.VOICE_PATH);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// Two calls in the same millisecond get the same name.
		fileName = System.currentTimeMillis() + ".amr";
		return new File(dir, fileName);
	}
}
