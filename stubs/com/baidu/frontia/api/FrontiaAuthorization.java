/*
 * Stand-in for the Baidu frontia SDK's FrontiaAuthorization (not served by any registry): only
 * its MediaType names, which the app uses as platform keys.
 */
package com.baidu.frontia.api;

public class FrontiaAuthorization {

	public enum MediaType {
		SINAWEIBO, QZONE, QQFRIEND, WEIXIN
	}
}
