/*
 * Displays the page at AppCache.privacyPolicyUrl in a WebView built in code and filling the
 * activity.
 */
package com.dalnetra.stylishnamemaker;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.dalnetra.stylishnamemaker.d.AppCache;

/**
 * Shows the catalog's privacy policy page.
 */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // The client is set before loadUrl so that errors of the first load reach it.
        webView.setWebViewClient(new WebViewErrorClient(this));
        webView.loadUrl(AppCache.privacyPolicyUrl);
    }
}
