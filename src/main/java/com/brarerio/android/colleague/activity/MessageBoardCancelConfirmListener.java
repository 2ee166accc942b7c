/*
 * Finishes the message board activity, reached through the owning click listener, when the cancel
 * confirmation reports confirm. The result value is ignored.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

/**
 * Confirm cancel listener.
 */
class MessageBoardCancelConfirmListener implements DataCallback {
    final MessageBoardCancelClickListener owner;

    MessageBoardCancelConfirmListener(MessageBoardCancelClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        owner.activity.finish();
    }
}
