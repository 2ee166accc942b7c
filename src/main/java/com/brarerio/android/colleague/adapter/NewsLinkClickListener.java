package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.NewsModel;

class NewsLinkClickListener implements View.OnClickListener {
    final NewsAdapter owner;
    private final NewsModel news;

    NewsLinkClickListener(NewsAdapter owner, NewsModel news1) {
        this.owner = owner;
        news = news1;
    }

    public void onClick(View view) {
        if (news.distype.equals("04") || news.distype.equals("05")) {
            String mUrl = news.linkurl;
        } else if (news.distype.equals("01") || news.distype.equals("02") || news.distype.equals("03")) {
            String mUrl = news.url;
        }
    }
}
