/*
 * Handles the cancel button on the message board. A non-blank draft opens a confirmation dialog;
 * its confirm callback finishes the activity and its dismiss callback does nothing. A blank draft
 * closes the screen at once.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Listener for cancel button click.
 */
class MessageBoardCancelClickListener implements View.OnClickListener {
    final ActivityMessageBoard activity;

    MessageBoardCancelClickListener(ActivityMessageBoard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Whitespace-only input counts as blank, so the screen closes without asking.
        if (!activity.messageInput.getText().toString().trim().equals("")) {
            CommonUtils.showActionDialog(activity, "", "确定取消留言？", true, true, null, null, new MessageBoardCancelConfirmListener(this), new MessageBoardCancelDismissListener(this));
        } else {
            activity.finish();
        }
    }
}
