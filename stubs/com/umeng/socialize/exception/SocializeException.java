/*
 * Stand-in for the Umeng social SDK 4.x (not served by any registry): the error the SDK hands
 * to UMAuthListener.onError. The stand-in raises it when a third-party sign-in cannot happen.
 */
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {

	public SocializeException(String message) {
		super(message);
	}
}
