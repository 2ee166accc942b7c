/*
 * On a tap, passes its NewsModel to NewsAdapter.access$3000, but only if the adapter's context,
 * cast to an Activity, is non-null and not finishing.
 */
package com.brarerio.android.colleague.adapter;

import android.app.Activity;
import android.view.View;

import com.brarerio.android.colleague.model.NewsModel;

class NewsActivityClickListener implements View.OnClickListener {
    final NewsAdapter owner;
    private final NewsModel news;

    NewsActivityClickListener(NewsAdapter owner, NewsModel news1) {
        this.owner = owner;
        news = news1;
    }

    public void onClick(View view) {
        Activity act = (Activity) owner.getContext();
        if (act != null && !act.isFinishing()) {
            NewsAdapter.access$3000(owner, news);
        }
    }
}
