/*
 * Shows the page named by the "url" extra in a full-screen WebView with JavaScript enabled. A
 * WebViewClient and a key listener, both built with this activity, handle navigation and the back
 * key. handleCallbackUrl is package-private, so those same-package helpers can pass it an action
 * code and its parameter. Code 6001 opens registration. Code 6002 opens a video or page link in an
 * outside viewer.
 */
package com.lorvador.bemyteacher.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.activity.ActivityRegister;
import com.lorvador.bemyteacher.datacenter.DataCener;

public class ActivityHtml extends Activity {
    private final String actionPrefix = "?action=";
    private final String paramSeparator = "&&";
    private final String playMovieUrlPrefix = "playmovieurl=";
    private final String enterTypePrefix = "entertype=";
    private String url;
    private WebViewClient webViewClient = new HtmlUrlOverrideClient(this);
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.url = getIntent().getStringExtra("url");
        this.webView = new WebView(this);
        this.webView.loadUrl(this.url);
        setContentView(this.webView);
        this.webView.setWebViewClient(this.webViewClient);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setOnKeyListener(new HtmlBackKeyListener(this));
    }

    // Handles an action code and its parameter sent from the page
    final void handleCallbackUrl(String action, String param) {
        if ("6000".equals(action)) {
            // The parameter must carry the prefix, and substring strips it; "entertype=0" yields
            // "0".
            if (param != null && param.startsWith("entertype=")) {
                String entertype = param.substring("entertype=".length());
                if ("0".equals(entertype)) {
                }
            }
        }
        if ("6001".equals(action)) {
            // Registration opens on top of this page, which stays on the back stack.
            startActivity(new Intent(this, ActivityRegister.class));
        }
        if ("6002".equals(action)) {
            if (param != null && param.startsWith("playmovieurl=")) {
                // For example, "playmovieurl=/v/a.mp4" yields "/v/a.mp4".
                String url = param.substring("playmovieurl=".length());
                // Records a Baidu statistics event each time a playback link is handled, before
                // the URL is resolved.
                StatService.onEvent(this, "0005", "视频", 1);
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = DataCener.getInstance().getImageServerDomain() + url;
                }
                Uri uri2 = Uri.parse(url);
                // Links ending in "html" go out as a plain VIEW intent for a browser. Anything
                // else is tagged "video/mp4" so a video player can claim it.
                if (url.endsWith("html")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(uri2);
                    startActivity(intent);
                    return;
                }
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setDataAndType(uri2, "video/mp4");
                startActivity(intent2);
                return;
            }
        } else if ("6003".equals(action)) {
        }
    }
}
