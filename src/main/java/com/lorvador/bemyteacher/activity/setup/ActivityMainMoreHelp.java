package com.lorvador.bemyteacher.activity.setup;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

public class ActivityMainMoreHelp extends BaseActivity {
	private final String helpUrl = "/views/tutor/tutor_service_center_middle.jsp";
	private WebViewClient webViewClient = new MoreHelpWebViewClient(this);
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_about_us);

		((TextView) findViewById(R.id.main_top_title)).setText("常见问题");

		webView = (WebView) findViewById(R.id.more_about_us_web);
		webView.setWebViewClient(webViewClient);

		String domain = DataCener.getInstance().getMainServerDomain();
		if (!domain.startsWith("http://")) {
			domain = "http://" + domain;
		}
		StringBuilder stringBuilder = new StringBuilder(domain);
		stringBuilder.append(helpUrl);
		webView.loadUrl(stringBuilder.toString());

		// These settings change the same WebView after loadUrl has already been issued for it.
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebChromeClient(new WebChromeClient());
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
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
