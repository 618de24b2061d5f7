/*
 * Reads one application meta-data entry from the manifest and returns it as text.
 */
package com.lorvador.bemyteacher.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 读取AndroidManifest中application的meta-data
 */
public class MetaDataReader {

	/**
	 * @return 名为name的meta-data的值；没有时为null
	 */
	public static String getMetaData(Context context, String name) {
		String value = null;
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (appInfo.metaData != null) {
				Object v = appInfo.metaData.get(name);
				if (v != null) {
					// Values that are not strings, such as integers or booleans, are turned into
					// text; 123 becomes "123".
					value = String.valueOf(v);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			// If the app's own package is not found, this only logs, and the result stays null.
			e.printStackTrace();
		}
		return value;
	}
}
