/*
 * A no-op DataCallback for message board actions. onResult ignores its argument and the held
 * activity, so no follow-up runs when it fires.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

/**
 * Empty callback for message board actions.
 */
class MessageBoardEmptyCallback implements DataCallback {
    final ActivityMessageBoard activity;

    MessageBoardEmptyCallback(ActivityMessageBoard activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
    }
}
