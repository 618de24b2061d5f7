package com.lorvador.bemyteacher.activity.setup;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

public class ActivityMainAboutUs extends BaseActivity{
	private final String aboutUsUrl = "/views/tutor/aboutmead.jsp";
	/**
	 * The client is created during field initialization with this activity, before onCreate runs.
	 */
	private WebViewClient webViewClient = new AboutUsWebViewClient(this);
	private WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_about_us);
		((TextView) findViewById(R.id.main_top_title)).setText("关于我们");
		webView = (WebView) findViewById(R.id.more_about_us_web);
		String domain = DataCener.getInstance().getMainServerDomain();
		if (!domain.startsWith("http://")) {
			domain = "http://" + domain;
		}
		StringBuilder stringBuilder = new StringBuilder(domain);

		stringBuilder.append(aboutUsUrl);
		WebSettings webSettings = webView.getSettings();

		// All settings and the client are applied before loadUrl, so the first load already uses
		// them.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebViewClient(webViewClient);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webView.loadUrl(stringBuilder.toString());

	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    StatService.onPause( this );
	}
	@Override
	protected void onResume() {
	    super.onResume();
	    StatService.onResume( this );
	}
}
