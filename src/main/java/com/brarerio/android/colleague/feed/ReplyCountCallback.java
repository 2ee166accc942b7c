/*
 * Finishes the count refresh started by loadReplies. On both outcomes it clears the reply target
 * user id; on success it also raises the activity's comment counter, which DeleteCommentCallback
 * lowers.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.activity.ActivityWebComment;
import com.brarerio.android.colleague.data.ResultListener;

class ReplyCountCallback implements ResultListener {
    final WebCommentFragment f;

    ReplyCountCallback(WebCommentFragment f) {
        super();
        this.f = f;
    }

    @Override
    public void onSuccess(Object result) {
        // Clearing it makes the next loadReplies fall back to defaultToUid as touid.
        f.replyToUserId = null;
        ActivityWebComment activity = (ActivityWebComment) f.getActivity();
        if (activity != null) {
            activity.addCommentFragment++;
        }
    }

    @Override
    public void onFailure(Object errorData) {
        f.replyToUserId = null;
    }
}
