/*
 * A long press on a comment row's reply area asks the adapter to delete the comment captured at
 * bind time, passing replyLayout as the view. Returning true consumes the press, so the click
 * listener on the same area does not also fire.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.WebCommentModel;

class ReplyLongClickListener implements View.OnLongClickListener {

    final CommentListAdapter adapter;

    @Override
    public boolean onLongClick(View v) {

        adapter.delete(holder.replyLayout, model, position);

        return true;

    }

    private final WebCommentModel model;
    private final int position;
    private final CommentViewHolder holder;

    ReplyLongClickListener(CommentListAdapter commentListAdapter, CommentViewHolder holder, WebCommentModel cmtmodel, int pos) {

        this.adapter = commentListAdapter;

        this.holder = holder;

        this.model = cmtmodel;

        this.position = pos;
    }

}
