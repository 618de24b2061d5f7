package com.lorvador.bemyteacher.common.chat;

import com.lorvador.bemyteacher.common.AppConstants;

/**
 * 聊天用到的常量
 */
public class ChatConstants {

	/** 语音文件目录：录音写在这里，下载的语音(.amr)也存在这里 */
	public static final String VOICE_PATH = AppConstants.AUDIO_DIR;
}
