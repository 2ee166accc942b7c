/*
 * Checks the comment input on click. Blank text, meaning empty or whitespace only, shows a prompt
 * toast; any other text goes to the activity's onCommentDone.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Click listener for sending a comment from the input field.
 */
class DetailCommentClickListener implements View.OnClickListener {
    final ActivityMainInfoDetailAll activity;

    DetailCommentClickListener(ActivityMainInfoDetailAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if ("".equals(activity.commentInput.getText().toString().trim())) {
            Toast.makeText(activity, "请输入评论内容！", Toast.LENGTH_SHORT).show();
        } else {
            // The untrimmed text is passed on, so leading and trailing spaces reach onCommentDone.
            // Only the emptiness check uses trim.
            activity.onCommentDone(activity.commentInput.getText().toString());
        }
    }
}
