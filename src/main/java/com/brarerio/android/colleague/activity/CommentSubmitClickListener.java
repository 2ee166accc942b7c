/*
 * Click listener for the comment dialog's submit button. Blank or whitespace-only input only shows
 * a toast; any other input dismisses the dialog and goes to sendComment.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

class CommentSubmitClickListener implements android.view.View.OnClickListener {
    final ActivityShareFragmentPicInfo2 activity;

    CommentSubmitClickListener(ActivityShareFragmentPicInfo2 activityshare) {
        activity = activityshare;
    }

    public void onClick(View view)
    {
        if("".equals(activity.commentInput.getText().toString().trim()))
            Toast.makeText(activity, "请输入评论内容！", Toast.LENGTH_SHORT).show();
        else
        {
            activity.getCommentDialog().dismiss();
            // The untrimmed text is sent, so leading and trailing spaces are kept.
            activity.sendComment((new StringBuilder()).append(activity.commentInput.getText()).toString());
        }
    }
}
