/*
 * Dismiss callback for the cancel confirmation dialog. It does nothing, so dismissing leaves the
 * board open and the draft untouched.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

/**
 * Dismiss cancel dialog listener.
 */
class MessageBoardCancelDismissListener implements DataCallback {
    final MessageBoardCancelClickListener owner;

    MessageBoardCancelDismissListener(MessageBoardCancelClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
    }
}
