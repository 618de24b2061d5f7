/*
 * WebView client for the about-us screen: it returns true for every URL override check, so the
 * WebView never navigates to tapped links.
 */
package com.lorvador.bemyteacher.activity.setup;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AboutUsWebViewClient extends WebViewClient {

	final ActivityMainAboutUs activity;

	AboutUsWebViewClient(ActivityMainAboutUs activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return true;
	}
}
