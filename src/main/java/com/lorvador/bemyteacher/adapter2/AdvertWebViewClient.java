/*
 * Catches page loads whose URL starts with the client-function host and turns them into action
 * calls on the adapter. On every page start it also asks the advert activity to schedule a delayed
 * message when the show method is "1".
 */
package com.lorvador.bemyteacher.adapter2;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvador.bemyteacher.activity.start.ActivityAdvert;
import com.lorvador.bemyteacher.datacenter.DataCener;

class AdvertWebViewClient extends WebViewClient {
    private final AdvertPagerAdapter pagerAdapter;

	AdvertWebViewClient(AdvertPagerAdapter pagerAdapter) {
		super();
		this.pagerAdapter = pagerAdapter;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// For "…?action=6002&&playmovieurl=a.mp4", the action is the text between "?action=" and
		// the first "&&" ("6002"), and the param is everything after it. With no "&&", the whole
		// tail is the action and the param is null.
		if(url.startsWith("http://clientdofunction")){
			if(url.indexOf("?action=") > -1 &&
					url.indexOf("&&") == -1){
				String action = url.substring(url.indexOf("?action=") + "?action=".length());
				this.pagerAdapter.handleAction(action,  null);
			} else if(url.indexOf("?action=") > -1 &&
					url.indexOf("&&") > -1){
				String action = url.substring(url.indexOf("?action=") + "?action=".length(), url.indexOf("&&"));
				String param = url.substring(url.indexOf("&&") + "&&".length());
				this.pagerAdapter.handleAction(action,  param);
			}
		}
		
		
		// Runs for every page start, not just action links; non-advert contexts are skipped and
		// any exception is ignored.
		if("1".equals(DataCener.getInstance().getNavigation().getShow_method())){
			try {
				if(this.pagerAdapter.context instanceof ActivityAdvert){
					((ActivityAdvert)this.pagerAdapter.context).sendDelayedMessage(DataCener.getInstance().getNavigation().getShow_time());
				}
			} catch (Exception e) {}
		}
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true keeps every link, action or not, from loading in the view; action links
		// are parsed the same way as in onPageStarted.
		if(url.startsWith("http://clientdofunction")){
			if(url.indexOf("?action=") > -1 &&
					url.indexOf("&&") == -1){
				String action = url.substring(url.indexOf("?action=") + "?action=".length());
				this.pagerAdapter.handleAction(action,  null);
			} else if(url.indexOf("?action=") > -1 &&
					url.indexOf("&&") > -1){
				String action = url.substring(url.indexOf("?action=") + "?action=".length(), url.indexOf("&&"));
				String param = url.substring(url.indexOf("&&") + "&&".length());
				this.pagerAdapter.handleAction(action,  param);
			}
		}
		return true;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
