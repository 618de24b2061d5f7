/*
 * Stand-in for the Umeng social SDK 4.x (not served by any registry): the share/sign-in
 * platforms, only the constants the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE, SMS
}
