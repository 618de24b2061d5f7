/*
 * Creates the app's local folders on external storage in one pass; init makes each listed folder
 * that is missing and leaves existing ones as they are.
 */
package com.lorvador.bemyteacher.cache;

import android.content.Context;

import com.lorvador.bemyteacher.common.AppConstants;

import java.io.File;

/**
 * 建立应用的本地目录（数据、图片、语音等），供各缓存写入
 */
public class CacheInitializer {

	private static CacheInitializer instance = null;

	private CacheInitializer() {
	}

	public static synchronized CacheInitializer getInstance(Context context) {
		if (instance == null) {
			instance = new CacheInitializer();
		}
		return instance;
	}

	public void init() {
		String[] dirs = { AppConstants.CACHE_PATH, AppConstants.CONFIG_PATH,
				AppConstants.IMAGE_DIR, AppConstants.IMAGE_CACHE_DIR,
				AppConstants.AUDIO_DIR, AppConstants.PICTURE_DIR };
		for (String dir : dirs) {
			File file = new File(dir);
			if (!file.exists()) {
				// mkdirs also builds missing parents, so the shared eduparents folder is created
				// by the first entry in the list.
				file.mkdirs();
			}
		}
	}
}
