/*
 * Updates a news row's like count and icon after a favorite toggle submitted by
 * NewsLikeClickListener succeeds. The new state is read back from favoriteHelper rather than from
 * the result. If the owner has an ItemActionListener set, it then gets action 1 with the row
 * position. A failure leaves the row unchanged.
 */
package com.brarerio.android.colleague.adapter;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.NewsModel;

class NewsLikeCallback implements ResultListener {
    final NewsLikeClickListener parent;
    private final NewsDetailViewHolder holder;
    private final NewsModel news;
    private final int position;

    NewsLikeCallback(NewsLikeClickListener parent, NewsDetailViewHolder _holder, NewsModel news1, int position) {
        this.parent = parent;
        holder = _holder;
        news = news1;
        this.position = position;
    }

    public void onSuccess(Object input) {
        // Nothing is updated once the adapter has no context.
        if (parent.owner.getContext() != null) {
            // The count comes from the displayed text, so it must parse as an integer; for
            // example, "12" becomes 13 when the item is now a favorite and 11 when it is not.
            int curCount = Integer.parseInt(holder.likeCount.getText().toString());
            if (parent.owner.favoriteHelper.isFavorite(news.sfrm, news.sid)) {
                curCount++;
                holder.likeStateIcon.setImageResource(R.drawable.news_qlike_big);
            } else {
                curCount--;
                holder.likeStateIcon.setImageResource(R.drawable.news_unlike_big);
            }
            holder.likeCount.setText(String.valueOf(curCount));
            if (parent.owner.listener != null) {
                parent.owner.listener.onItemAction(1, position);
            }
        }
    }

    public void onFailure(Object obj) {
    }
}
