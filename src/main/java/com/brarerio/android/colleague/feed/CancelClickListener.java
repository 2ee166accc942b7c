/*
 * Handles the cancel control on the comment screen. With any non-blank text it asks the user to
 * confirm discarding the comment; otherwise it goes straight back.
 */
package com.brarerio.android.colleague.feed;

import android.view.View;

import com.brarerio.android.colleague.util.CommonUtils;

class CancelClickListener implements View.OnClickListener {
    final WebCommentFragment f;

    CancelClickListener(WebCommentFragment f) {
        super();
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        // Whitespace-only text counts as empty, so the screen is left without asking.
        if (!f.commentEditText.getText().toString().trim().equals("")) {
            // 提示用户是否要取消评论
            CommonUtils.showActionDialog(f.getActivity(), "", "确定取消评论？", true, true, null, null, new ConfirmCancelCallback(this),
                    new DismissCallback(this));
        } else {
            f.getActivity().onBackPressed();
        }
    }

}
