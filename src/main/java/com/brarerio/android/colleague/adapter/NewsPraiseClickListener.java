/*
 * On a tap, submits a favorite toggle for the news item's sfrm and sid through the adapter's
 * favoriteHelper. The NewsPraiseCallback it passes updates the holder and position captured at
 * bind time.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.NewsModel;

class NewsPraiseClickListener implements View.OnClickListener {
    final NewsAdapter owner;
    private final NewsModel news;
    private final NewsDetailViewHolder holder;
    private final int position;

    NewsPraiseClickListener(NewsAdapter owner, NewsModel news1, NewsDetailViewHolder _holder, int _position) {
        this.owner = owner;
        news = news1;
        holder = _holder;
        position = _position;
    }

    public void onClick(View view) {
        owner.favoriteHelper.submitFavorite(news.sfrm, news.sid, new NewsPraiseCallback(this, holder, news, position));
    }
}
