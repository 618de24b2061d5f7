/*
 * Holds the app's fixed settings: the group name the parents client sends, folder paths built from
 * the external storage root, and lookups for the version name and the default main server, both
 * through the application instance. The paths are computed once, when the class loads.
 */
package com.lorvador.bemyteacher.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.lorvador.bemyteacher.common.util.MetaDataReader;
import com.lorvador.bemyteacher.eduparents.EduParentsApplication;

/**
 * 应用常量：客户端角色、版本、本地目录及默认主服务器
 */
public class AppConstants {

	/** 客户端角色（请求体中的group）：家长端 */
	private static final String GROUP = "parents";

	/** 应用在存储卡上的目录（相对存储卡根目录） */
	private static final String APP_DIR = "/eduparents/";

	/**
	 * Read at class load, so every path below stays fixed to the storage root seen then.
	 */
	private static final String SDCARD = Environment.getExternalStorageDirectory().getPath();

	/** 图片磁盘缓存目录（相对存储卡根目录） */
	public static final String CACHE_DIR_PATH = APP_DIR + "cache/";
	/** 公钥目录（相对存储卡根目录） */
	public static final String PUBLIC_KEY_DIR = APP_DIR + "key/";

	/** 持久化数据目录 */
	public static final String CACHE_PATH = SDCARD + APP_DIR + "data/";
	/** 配置文件目录 */
	public static final String CONFIG_PATH = SDCARD + APP_DIR + "config";
	/** 拍照/选图目录 */
	public static final String IMAGE_DIR = SDCARD + APP_DIR + "image/";
	/** 下载图片目录 */
	public static final String IMAGE_CACHE_DIR = SDCARD + APP_DIR + "imagecache/";
	/** 语音文件目录 */
	public static final String AUDIO_DIR = SDCARD + APP_DIR + "audio/";
	/** 大图目录：聊天发出的图片所在的拍照/选图目录 */
	public static final String PICTURE_DIR = IMAGE_DIR;

	/** 图片地址后缀（缩略图参数） */
	public static final String URL_SUFFIX = "?imageMogr2/thumbnail/20000@";
	/**
	 * Same string as URL_SUFFIX under a second name.
	 */
	public static final String SUFFIX = URL_SUFFIX;

	private static boolean parentsMode = true;

	public static String getGroup() {
		return GROUP;
	}

	public static void setParentsMode(boolean mode) {
		parentsMode = mode;
	}

	/**
	 * 当前应用版本名（manifest中的versionName）
	 */
	public static String getAppVersion() {
		Context context = EduParentsApplication.getInstance();
		try {
			// Asks the package manager about this app's own package; NameNotFoundException yields
			// null instead of a crash.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * 默认主服务器地址，读自application的meta-data "main_server"（不带http://，带路径段）
	 */
	public static String getDefaultMainServer() {
		// Returns whatever MetaDataReader reads for the main_server key from the application
		// context.
		return MetaDataReader.getMetaData(EduParentsApplication.getInstance(), "main_server");
	}
}
