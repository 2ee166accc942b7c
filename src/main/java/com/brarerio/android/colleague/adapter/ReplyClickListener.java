/*
 * Starts a reply to the comment at its bound position. It sends the comment's lid as "flid", its
 * author id as "touserid" and the author's name as "name" through the adapter's dispatchReply.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.WebCommentModel;

import java.util.HashMap;

class ReplyClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;

    @Override
    public void onClick(View v) {
        WebCommentModel model = (WebCommentModel) adapter.getItem(position);
        HashMap data = new HashMap();
        // Appending "" makes the numeric lid a String, matching the String-valued map that
        // dispatchReply takes.
        data.put("flid", model.getLid() + "");
        data.put("touserid", model.getUserid());
        data.put("name", model.getName());
        adapter.dispatchReply(data);
    }

    private int position;

    public ReplyClickListener(CommentListAdapter commentListAdapter, int pos) {
        this.adapter = commentListAdapter;
        this.position = pos;
    }


}
