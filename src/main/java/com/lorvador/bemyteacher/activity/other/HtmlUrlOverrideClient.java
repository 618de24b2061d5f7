package com.lorvador.bemyteacher.activity.other;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HtmlUrlOverrideClient extends WebViewClient
{
	final ActivityHtml activity;
	
	HtmlUrlOverrideClient(ActivityHtml a)
	{
		activity = a;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		String action, json;
		if (url.startsWith("http://clientdofunction"))
		{
			if (url.indexOf("?action=") > -1 && url.indexOf("&&") == -1)
			{
				action  = url.substring(url.indexOf("?action=") + "?action=".length());
				json    = null;
				activity.handleCallbackUrl(action, json);
			}
			else
			 if (url.indexOf("?action=") > -1 && url.indexOf("&&") > -1)
			{
				// For "...?action=pay&&{"a":1}" the action is "pay" and json is {"a":1}; without
				// "&&" json stays null.
				action  = url.substring(url.indexOf("?action=") + "?action=".length(), url.indexOf("&&"));
				json    = url.substring(url.indexOf("&&") + "&&".length());
				activity.handleCallbackUrl(action, json);
			}
		}
		else
			view.loadUrl(url);
		
		return true;
	}
}
