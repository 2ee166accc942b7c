/*
 * Completes a comment praise request started by CommentListAdapter.praise. On success it dismisses
 * the loading dialog, sets the praised icon on the tapped view, saves the per-user flag that
 * bindCommentItem checks, increments the model's count and refreshes the list. On failure it
 * dismisses the dialog and shows a toast.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.widget.ImageView;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.WebCommentModel;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.ToastUtil;

class PraiseCallback implements ResultListener {

    final CommentListAdapter adapter;

    PraiseCallback(CommentListAdapter commentListAdapter, View view, int pos) {
        this.adapter = commentListAdapter;
        this.view = view;
        this.position = pos;
    }

    private final View view;
    private final int position;

    @Override
    public void onSuccess(Object data) {
        CommonUtils.dismissLoading();
        ((ImageView) view).setImageResource(R.drawable.praise_1);
        // Same key format that bindCommentItem reads, "COMMENT_" + userid + lid, so the next bind
        // disables this icon.
        AppConfig.saveFlag(adapter.getContext(), (new StringBuilder("COMMENT_")).append(CurrentUser.getInstance().getUser().getUserid()).append(((WebCommentModel) adapter.getItem(position)).getLid()).toString());
        // The count is raised on the model itself, so the redraw after notifyDataSetChanged shows
        // it; for example, 4 becomes 5.
        int praiseCount = ((WebCommentModel) adapter.getItem(position)).getPraisecnt();
        praiseCount++;
        ((WebCommentModel) adapter.getItem(position)).setPraisecnt(praiseCount);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Object msg) {
        CommonUtils.dismissLoading();
        ToastUtil.showToast(adapter.getContext(), "点赞失败");
    }

}
