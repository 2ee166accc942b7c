/*
 * Carries an index fixed at construction into a DataCallback. When it fires, it asks the activity
 * to send the preset message at that index and ignores the result argument.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

/**
 * Callback that passes the stored index to the message board.
 */
class MessageBoardReplyIndexCallback implements DataCallback {
    private final int index;
    final ActivityMessageBoard activity;

    MessageBoardReplyIndexCallback(ActivityMessageBoard activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onResult(Object result) {
        activity.sendPresetMessage(index);
    }
}
