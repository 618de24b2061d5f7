package com.lorvador.bemyteacher.adapter;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AgencyDetailWebViewClient extends WebViewClient  {
    final AgencyDetailAdapter2 owner;

    AgencyDetailWebViewClient(AgencyDetailAdapter2 owner) {
        this.owner = owner;
    }

    // WebView 内容改变
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (url.startsWith("http://clientdofunction")) {
            if ((url.indexOf("?action=") > -1) && (url.indexOf("&&") == -1)) {
                String actionToken = url.substring(url.indexOf("?action=") + "?action=".length());
                owner.handleAction(actionToken, null);
            } else if ((url.indexOf("?action=") > -1) && url.indexOf("&&") > -1) {
                String actionToken = url.substring(url.indexOf("?action=") + "?action=".length(),
                        url.indexOf("&&"));
                String paramToken = url.substring(url.indexOf("&&") + "&&".length());
                owner.handleAction(actionToken, paramToken);
            }
        }
    }

    // WebView 跳转
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 这个url 形式为 http://clientdofunction?action=XXXXX 要过滤出action所对应的信息
        // 这样就能和js端进行交互了
        // 本地url由于是以 http://clientdofunction开头的，因此 只有打算约定的action才和客户端进行交互，否则根本不作为
        if (url.startsWith("http://clientdofunction")) {
            if ((url.indexOf("?action=") > -1) && (url.indexOf("&&") == -1)) {
                // A prefixed URL without ?action= is matched by neither branch and is ignored.
                String actionToken = url.substring(url.indexOf("?action=") + "?action=".length());
                owner.handleAction(actionToken, null);
            } else if ((url.indexOf("?action=") > -1) && (url.indexOf("&&") > -1)) {
                String actionToken = url.substring(url.indexOf("?action=") + "?action=".length(),
                        url.indexOf("&&"));
                String paramToken = url.substring(url.indexOf("&&") + "&&".length());
                owner.handleAction(actionToken, paramToken);
            }
        }

        // Returns true for every URL, so the WebView loads no link itself, including links without
        // the clientdofunction prefix.
        return true;
    }
}
