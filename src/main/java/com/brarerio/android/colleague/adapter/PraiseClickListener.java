/*
 * Starts a praise for the comment at its bound position. It skips header positions whose item is a
 * String, because praise casts the item to WebCommentModel.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

class PraiseClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;

    @Override
    public void onClick(View v) {
        if (adapter.getItem(position) instanceof String) {
            return;
        }
        adapter.praise(position, v);
    }

    private int position;

    public PraiseClickListener(CommentListAdapter commentListAdapter, int pos) {
        this.adapter = commentListAdapter;
        this.position = pos;
    }

}
