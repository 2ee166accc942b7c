/*
 * Opens ActivityColleagueSpace for a comment's author when the name is tapped, the same way
 * AvatarClickListener handles the avatar. CommonUtils.release runs on the adapter's context3
 * first, then the author's id is passed as the "userid" extra.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.model.WebCommentModel;
import com.brarerio.android.colleague.util.CommonUtils;

class NameClickListener implements View.OnClickListener {

    final CommentListAdapter adapter;

    @Override
    public void onClick(View v) {

        CommonUtils.release(adapter.context3);

        Intent intent = new Intent(adapter.context3, ActivityColleagueSpace.class);
        intent.putExtra("userid", model.getUserid());
        adapter.context3.startActivity(intent);

    }

    private final WebCommentModel model;

    NameClickListener(CommentListAdapter adapterCommentList, WebCommentModel model) {

        this.adapter = adapterCommentList;

        this.model = model;

    }
}
