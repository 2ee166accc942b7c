/*
 * A long press on a reply row's comment text asks the adapter to delete the comment captured at
 * bind time, for its bound position, and passes the text view.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.WebCommentModel;

class CommentLongClickListener implements View.OnLongClickListener {

    final CommentListAdapter adapter;

    @Override
    public boolean onLongClick(View v) {
        adapter.delete(holder.contentView, model, position);
        // Returning true consumes the press, so the click listener on the same view does not also
        // fire.
        return true;
    }

    private final WebCommentModel model;
    private final CommentViewHolder holder;
    private final int position;

    CommentLongClickListener(CommentListAdapter commentListAdapter, CommentViewHolder holder, WebCommentModel cmtmodel, int pos) {

        this.adapter = commentListAdapter;

        this.holder = holder;

        this.model = cmtmodel;

        this.position = pos;

    }

}
