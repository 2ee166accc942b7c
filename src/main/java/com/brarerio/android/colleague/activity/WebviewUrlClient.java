/*
 * WebView client that keeps link navigation inside the same WebView.
 */
package com.brarerio.android.colleague.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebviewUrlClient extends WebViewClient {
    final ActivityWebview activity;

    /**
     * Loading the URL into the given view and returning true tells the WebView that the navigation
     * was handled here, so no other app is asked to open the link.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    WebviewUrlClient(ActivityWebview activity) {
        this.activity = activity;
    }
}
