/*
 * Starts a reply aimed at the comment this reply answered rather than at the reply itself. It
 * sends the item's flid, touserid and toname under "flid", "touserid" and "name", the same keys
 * ReplyClickListener fills from a comment's own lid, userid and name.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.WebCommentModel;

import java.util.HashMap;

class ReplyToClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;

    @Override
    public void onClick(View v) {
        WebCommentModel model = (WebCommentModel) adapter.getItem(position);
        HashMap data = new HashMap();
        data.put("flid", model.getFlid() + "");
        data.put("touserid", model.getTouserid());
        data.put("name", model.getToname());
        adapter.dispatchReply(data);

    }

    private int position;

    public ReplyToClickListener(CommentListAdapter commentListAdapter, int pos) {
        this.adapter = commentListAdapter;
        this.position = pos;
    }
}
