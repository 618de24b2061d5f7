/*
 * Static helpers used across the app: emptiness tests, MD5 cache keys, string settings in the
 * default SharedPreferences, date formatting, display text for codes, input checks, screen sizing
 * and keyboard control, camera, album and browser intents, and simple file I/O. openCamera stores
 * the new photo name in the static imageFileName before it starts the camera, so the result
 * handler must read that name before another call replaces it. Request codes 5 and 6 tell album
 * and camera results apart in the calling Activity's onActivityResult.
 */
package com.lorvador.bemyteacher.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.mycenter.ActivityPersonalInfo;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 通用工具类
 */
public class CommonUtils {

	/** 拍照时照片的文件名 */
	public static String imageFileName = "";

	/** PNG照片目录 */
	public static File pngDir = new File(AppConstants.IMAGE_DIR);

	/** 选图、拍照的请求码（与ImagePicker、PhotoPickDialog一致） */
	private static final int REQUEST_PICK_IMAGE = 5;
	/**
	 * Camera request code used by openCamera; openAlbum uses REQUEST_PICK_IMAGE, which is 5.
	 */
	private static final int REQUEST_CAPTURE_IMAGE = 6;

	/**
	 * null、空字符串、空集合、空Map、空数组都算空
	 */
	public static boolean isEmpty(Object obj) {
		if (obj == null) {
			return true;
		}
		// Text counts by length alone, so " " has length 1 and is not empty.
		if (obj instanceof CharSequence) {
			return ((CharSequence) obj).length() == 0;
		}
		if (obj instanceof Collection) {
			return ((Collection<?>) obj).isEmpty();
		}
		if (obj instanceof Map) {
			return ((Map<?, ?>) obj).isEmpty();
		}
		// Arrays of any element type are checked through reflection; for example new int[0] is
		// empty. Any other object, such as the number 0, counts as not empty.
		if (obj.getClass().isArray()) {
			return Array.getLength(obj) == 0;
		}
		return false;
	}

	public static String nullToEmpty(String str) {
		return str == null ? "" : str;
	}

	/**
	 * 缓存键：字符串的MD5（32位小写十六进制）
	 */
	public static String toCacheKey(String key) {
		// A null key gives null, so callers must handle that case.
		if (key == null) {
			return null;
		}
		String cacheKey;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so keys for non-ASCII text depend on it.
			digest.update(key.getBytes());
			byte[] bytes = digest.digest();
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < bytes.length; i++) {
				// Masking turns the signed byte into 0 to 255, and a single digit gets a leading
				// 0, so each byte gives two characters and the key is 32 long; byte 0x0A becomes
				// "0a".
				String hex = Integer.toHexString(0xFF & bytes[i]);
				if (hex.length() == 1) {
					builder.append('0');
				}
				builder.append(hex);
			}
			cacheKey = builder.toString();
		} catch (NoSuchAlgorithmException e) {
			// Fallback when MD5 is missing: the decimal hashCode, which is shorter and may
			// collide.
			cacheKey = String.valueOf(key.hashCode());
		}
		return cacheKey;
	}

	/************************************ 本地配置 ************************************/

	public static String getPreference(Context context, String key) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		// null when the key was never saved.
		return sp.getString(key, null);
	}

	public static void savePreference(Context context, String key, String value) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		// commit writes on the calling thread and returns once the write is done.
		editor.commit();
	}

	/**
	 * 当前推送用户id
	 */
	public static String getUserId(Context context) {
		return getPreference(context, "userid");
	}

	/**
	 * 本地保存登录信息（下次启动时由DataCener读回）
	 */
	public static void saveLoginInfo(Context context, DataCener dataCener) {
		// Stored under these three keys, which the side that loads them must use unchanged.
		savePreference(context, "login_username", dataCener.getUsername());
		savePreference(context, "login_password", dataCener.getPassword());
		savePreference(context, "user_nickname", dataCener.getNickname());
	}

	/************************************ 时间 ************************************/

	public static Long getCurrentTime() {
		// Milliseconds since the epoch, boxed as Long.
		return System.currentTimeMillis();
	}

	public static String getCurrentTimeString() {
		// Hours and minutes of the current local time in 24-hour form, for example 14:05.
		return new SimpleDateFormat("HH:mm").format(new Date());
	}

	/**
	 * 日期，如“2014年05月01”
	 */
	public static String formatDate(Long millis) {
		// A null millis throws NullPointerException when it is unboxed.
		return formatDate(new Date(millis));
	}

	public static String formatDate(Date date) {
		return new SimpleDateFormat("yyyy年MM月dd").format(date);
	}

	/**
	 * 日期和时间，如“2014-05-01 08:30”
	 */
	public static String formatDateTime(Long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
	}

	/************************************ 显示文字 ************************************/

	/**
	 * 好评率，空时为“0”
	 */
	public static String formatRate(String rate) {
		// Only null or empty is replaced: "95" stays "95" and "" becomes "0".
		return isEmpty(rate) ? "0" : rate;
	}

	/**
	 * 老师身份：0在校大学生，1学校执教老师，2机构老师，其它社会老师
	 */
	public static String getIdentityName(String identity) {
		// Empty gives ""; any value other than 0, 1 or 2, such as "3", maps to 社会老师.
		if (isEmpty(identity)) {
			return "";
		} else if ("0".equals(identity)) {
			return "在校大学生";
		} else if ("1".equals(identity)) {
			return "学校执教老师";
		} else if ("2".equals(identity)) {
			return "机构老师";
		}
		return "社会老师";
	}

	/**
	 * 聊天消息的提示文字：0文字，1图片，2声音，3订单
	 */
	public static String getMessageText(String msgType, String content) {
		// Type 0 and any unknown type return content unchanged, which may be null.
		if ("1".equals(msgType)) {
			return "[图片]";
		} else if ("2".equals(msgType)) {
			return "[声音]";
		} else if ("3".equals(msgType)) {
			return "[订单]";
		}
		return content;
	}

	/**
	 * 表情代码为1-2位数字，如“[42]”中的“42”
	 */
	public static boolean isEmojiCode(String code) {
		// The whole string must match: "7" and "42" pass, "100" and "" fail.
		return code != null && code.matches("\\d{1,2}");
	}

	public static ArrayList<String> toList(String[] array) {
		ArrayList<String> list = new ArrayList<String>();
		// A null array gives an empty list, not null.
		if (array != null) {
			for (String s : array) {
				list.add(s);
			}
		}
		return list;
	}

	/************************************ 输入校验 ************************************/

	/**
	 * 11位手机号码，以1开头
	 */
	public static boolean isPhoneNumber(String phone) {
		// Eleven digits with a second digit from 3 to 9; a second digit of 0, 1 or 2 fails.
		return phone != null && phone.matches("^1[3-9]\\d{9}$");
	}

	/**
	 * 密码只能由字母和数字组成（不含特殊字符）
	 */
	public static boolean isValidPassword(String password) {
		// At least one character is needed, so an empty string fails.
		return password != null && password.matches("^[A-Za-z0-9]+$");
	}

	public static boolean isEmail(String email) {
		// The local part may hold letters, digits, underscore, dot, plus and hyphen; the domain
		// needs at least one dot, so a bare host with no dot fails.
		return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	}

	/************************************ 界面 ************************************/

	public static int dipToPx(Context context, int dip) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dip at density 1.5 is 4.5,
		// plus 0.5 gives 5.
		return (int) (dip * density + 0.5f);
	}

	public static int getScreenWidth() {
		// System resources give the full display width without a Context.
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Does nothing when the view or the service is missing.
		if (imm != null && view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * className是否为当前任务最上面的界面
	 */
	public static boolean isActivityOnTop(String className, Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the top task is asked for; on newer Android versions getRunningTasks may return
		// only the caller's own tasks.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
			return false;
		}
		// className must be the fully qualified name; a simple class name never matches.
		return className.equals(tasks.get(0).topActivity.getClassName());
	}

	/**
	 * 头像：弹出“拍照/从手机选择”对话框，结果回到context（Activity）的onActivityResult
	 */
	public static void showPhotoPickDialog(Context context) {
		// 照片存到个人信息、孩子信息页面读取拍照结果的目录
		new PhotoPickDialog(context, R.style.dialog_contact, context, ActivityPersonalInfo.imageDir).show();
	}

	/**
	 * 聊天拍照：照片存到IMAGE_DIR下的imageFileName
	 */
	public static void openCamera(Context context) {
		File dir = new File(AppConstants.IMAGE_DIR);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The name is the current time in milliseconds plus .jpg; the result handler finds the
		// photo through the static imageFileName.
		imageFileName = String.valueOf(new Date().getTime()) + ".jpg";
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera app writes the full-size photo to this file instead of returning it in the
		// result Intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dir, imageFileName)));
		// context must be an Activity, or the cast throws; only a missing camera app is caught.
		try {
			((Activity) context).startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "未找到可用的相机应用", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 聊天从相册选图
	 */
	public static void openAlbum(Context context) {
		// context must be an Activity; the chosen image comes back with request code 5.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		((Activity) context).startActivityForResult(intent, REQUEST_PICK_IMAGE);
	}

	/**
	 * 打开新版本的下载地址
	 */
	public static void startUpdate(String url, Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK lets a non-Activity context start the viewer.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/************************************ 文件 ************************************/

	/**
	 * @return 存储卡根目录；未挂载时为null
	 */
	public static File getSdcardDir() {
		// Any state other than mounted, including read-only, gives null.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return Environment.getExternalStorageDirectory();
		}
		return null;
	}

	/**
	 * 把data写入dir目录下的fileName
	 */
	public static void writeFile(byte[] data, String dir, String fileName) throws IOException {
		File directory = new File(dir);
		if (!directory.exists()) {
			// The result of mkdirs is not checked; a directory that cannot be created shows up as
			// an exception from FileOutputStream.
			directory.mkdirs();
		}
		// An existing file of that name is overwritten.
		OutputStream out = new FileOutputStream(new File(directory, fileName));
		try {
			out.write(data);
		} finally {
			// The stream is closed even when the write fails.
			out.close();
		}
	}

	/**
	 * @return 文件的文本内容（UTF-8）
	 */
	public static String readFile(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			// All bytes are collected before decoding, so a multibyte character split across two
			// reads still decodes correctly.
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
