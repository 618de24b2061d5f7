/*
 * Key listener for the HTML page's web view: a back-key press steps the web view back through its
 * history when possible.
 */
package com.lorvador.bemyteacher.activity.other;

import android.view.KeyEvent;
import android.view.View;

class HtmlBackKeyListener implements View.OnKeyListener
{
	final ActivityHtml activity;
	
	HtmlBackKeyListener(ActivityHtml a)
	{
		activity = a;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		boolean pressed = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
			if (activity.webView.canGoBack())
			{
				activity.webView.goBack();
				pressed      = true;
			}
		// The key counts as handled only when history moved, so other keys pass to normal
		// handling.
		return pressed;
	}
}
