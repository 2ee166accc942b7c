/*
 * Completes a deletion started by WebCommentFragment.deleteComment. It always closes the loading
 * indicator. On success it removes the stored row, redraws the list, lowers the activity's comment
 * counter and shows a toast; on failure it shows the error text.
 */
package com.brarerio.android.colleague.feed;

import android.widget.Toast;

import com.brarerio.android.colleague.activity.ActivityWebComment;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class DeleteCommentCallback implements ResultListener {
    final WebCommentFragment f;
    /**
     * Position of the deleted comment in commentBinder's item list, captured when delete was
     * tapped.
     */
    private final int which;

    DeleteCommentCallback(WebCommentFragment f, int which) {
        super();
        this.f = f;
        this.which = which;
    }


    @Override
    public void onSuccess(Object result) {
        // Dismissed before the detach check so the indicator closes even if the fragment has left
        // its activity.
        CommonUtils.dismissLoading();
        if (f.getActivity() == null) {
            return;
        }
        ActivityWebComment activity = (ActivityWebComment) f.getActivity();
        // 从底层的UI数据中删除这一条数据,然后在更新视图
        f.commentBinder.getItems().remove(which);
        f.adapter.notifyDataSetChanged();
        // The same counter ReplyCountCallback raises after a successful post.
        activity.addCommentFragment--;
        Toast.makeText(f.getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Object errorData) {
        CommonUtils.dismissLoading();
        if (f.getActivity() == null) {
            return;
        }
        Toast.makeText(f.getActivity(), errorData.toString(), Toast.LENGTH_SHORT).show();
    }
}
