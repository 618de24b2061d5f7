/*
 * Stand-in for the Baidu frontia SDK's FrontiaApplication (not served by any registry). The
 * SDK's set-up has nothing to start here: initFrontiaApplication does nothing.
 */
package com.baidu.frontia;

import android.app.Application;
import android.content.Context;

public class FrontiaApplication extends Application {

	public static void initFrontiaApplication(Context context) {
	}
}
