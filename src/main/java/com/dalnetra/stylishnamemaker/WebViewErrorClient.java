/*
 * Web view client for WebActivity. It shows page load errors as a short toast and hands links that
 * are not http or https to other apps.
 */
package com.dalnetra.stylishnamemaker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class WebViewErrorClient extends WebViewClient {
    final WebActivity activity;

    WebViewErrorClient(WebActivity activity){
        this.activity=activity;
    }
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        boolean handled = false;
        // Only http and https URLs load in the web view; any other scheme becomes a view intent.
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            // Returning true even when no app could open the link stops the web view from trying
            // to load it.
            handled = true;
        }
        return handled;
    }
}
