/*
 * On a tap, checks the network through CommonUtils using the adapter's activity. Without a
 * connection, it shows MyApplication.networkErrorMessage as a short toast and stops. With one, it
 * passes its NewsModel to NewsAdapter.access$3000 again.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.model.NewsModel;
import com.brarerio.android.colleague.util.CommonUtils;

class NewsDetailRetryListener implements View.OnClickListener {
    final NewsAdapter owner;
    private final NewsModel news;

    NewsDetailRetryListener(NewsAdapter owner, NewsModel news1) {
        this.owner = owner;
        news = news1;
    }

    public void onClick(View view) {
        if (!CommonUtils.isNetworkAvailable(owner.activity)) {
            Toast.makeText(owner.activity, MyApplication.networkErrorMessage, Toast.LENGTH_SHORT).show();
            return;
        } else {
            NewsAdapter.access$3000(owner, news);
            return;
        }
    }
}
