/*
 * Receives the delete action from the comment list adapter and hands the tapped comment and its
 * position to WebCommentFragment.deleteComment.
 */
package com.brarerio.android.colleague.feed;

import android.content.Context;

import com.brarerio.android.colleague.callback.IndexedCallback;
import com.brarerio.android.colleague.model.WebCommentModel;
import com.brarerio.android.colleague.util.CommonUtils;

class ReplyClickCallback implements IndexedCallback {
    final WebCommentFragment f;

    ReplyClickCallback(WebCommentFragment f) {
        super();
        this.f = f;
    }

    @Override
    public void onCallback(Object data, int which) {
        CommonUtils.release((Context) f.getActivity());
        // data must be a WebCommentModel; which is its list index, later used by
        // DeleteCommentCallback to remove the row.
        WebCommentModel commentModel = (WebCommentModel) data;
        // 删除这条数据
        // 正确的删除逻辑应该是响应这个事件,并且从服务器中删除该评论
        f.deleteComment(commentModel, which);
    }
}
