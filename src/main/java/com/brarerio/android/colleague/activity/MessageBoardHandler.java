/*
 * A Handler bound to the looper of the thread that constructs it. A message with what 0 tells the
 * message adapter its data changed, so the list redraws; all other codes are ignored.
 */
package com.brarerio.android.colleague.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handles data-set updates for the message list.
 */
class MessageBoardHandler extends Handler {
    final ActivityMessageBoard activity;

    MessageBoardHandler(ActivityMessageBoard activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.messageAdapter.notifyDataSetChanged();
                break;
        }
    }
}
