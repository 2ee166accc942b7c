/*
 * Copies each page title the web view reports into the share title field, trimmed of surrounding
 * whitespace. It first lets the base class handle the title and echoes it to standard output.
 */
package com.brarerio.android.colleague.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ShareWebChromeClient extends WebChromeClient {
    final ActivityJBCreateShare activity;
    ShareWebChromeClient(ActivityJBCreateShare activity){
        this.activity=activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        System.out.println("==="+title+"---");
        activity.titleEdit.setText(title.trim());
    }
}
