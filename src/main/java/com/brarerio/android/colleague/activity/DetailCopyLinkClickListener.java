/*
 * On click, copies a share text to the clipboard: a fixed prefix, then the content text, then the
 * news URL, joined with no separators. A confirmation toast appears only when
 * CommonUtils.copyToClipboard reports success.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Listener that copies link to clipboard.
 */
class DetailCopyLinkClickListener implements View.OnClickListener {
    final ActivityMainInfoDetailAll activity;

    DetailCopyLinkClickListener(ActivityMainInfoDetailAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive while the activity is finishing are ignored.
        if (activity.isFinishing())
            return;
        if (CommonUtils.copyToClipboard(activity, "【同学宝】" + activity.contentText
                + activity.newsUrl)) {
            Toast.makeText(activity, "链接已经复制到剪贴板！", Toast.LENGTH_SHORT).show();
        }
    }
}
