/*
 * Lets the WebView hand downloads to the system. Each download start becomes an ACTION_VIEW intent
 * for the URL, started from the owning ActivityWebview.
 */
package com.brarerio.android.colleague.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.widget.Toast;

/**
 * A link the page cannot show (a file to download) is handed to the system, which downloads or
 * opens it.
 */
class WebDownloadListener implements DownloadListener {
    final ActivityWebview activity;

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            // Throws ActivityNotFoundException when no app can open the URI; the user agent, MIME
            // type and size are not used.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "无法打开此链接", Toast.LENGTH_SHORT).show();
        }
    }

    WebDownloadListener(ActivityWebview activity) {
        this.activity = activity;
    }
}
