package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Listener for submit button click that sends the message or closes the screen.
 */
class MessageBoardSubmitClickListener implements View.OnClickListener {
    final ActivityMessageBoard activity;

    MessageBoardSubmitClickListener(ActivityMessageBoard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The mode is taken from the label the text watcher sets, so both must use the same 取消
        // string.
        if (activity.sendButton.getText().toString().equals("取消")) {
            activity.finish();
        } else {
            activity.sendMessage(activity.messageInput.getText().toString().trim());
        }
    }
}
