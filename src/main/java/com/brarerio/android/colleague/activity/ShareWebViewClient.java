/*
 * Blocks navigation to any URL containing the snssdk141 marker; all other URLs fall through to the
 * default WebViewClient behaviour.
 */
package com.brarerio.android.colleague.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ShareWebViewClient extends WebViewClient {

    final ActivityJBCreateShare activity;
    ShareWebViewClient(ActivityJBCreateShare activity){
        this.activity=activity;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true marks the URL as handled, so the web view does not load it itself.
        if (url.contains("snssdk141")) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
