/*
 * Runs when the delete confirmation dialog is accepted, handing the comment at the stored
 * position, together with that position, to the adapter's listener4.
 */
package com.brarerio.android.colleague.adapter;

import com.brarerio.android.colleague.model.WebCommentModel;
import com.brarerio.android.colleague.util.DataCallback;

class DeleteConfirmCallback3 implements DataCallback {
    final CommentListAdapter adapter;

    private final int position;

    @Override
    public void onResult(Object obj) {
        // The item is read when the dialog is confirmed, so the cast relies on that position still
        // holding a WebCommentModel.
        WebCommentModel webCommentModel = (WebCommentModel) adapter.getItem(position);
        adapter.listener4.onCallback(webCommentModel, position);
    }

    DeleteConfirmCallback3(CommentListAdapter commentListAdapter, int pos) {
        this.adapter = commentListAdapter;
        this.position = pos;
    }
}
