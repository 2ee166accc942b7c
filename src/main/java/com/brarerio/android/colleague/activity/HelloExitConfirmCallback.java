/*
 * Dialog callback that finishes the greeting screen through its parent listener's activity,
 * ignoring the data it receives.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class HelloExitConfirmCallback implements DataCallback {
    final HelloExitClickListener parent;

    HelloExitConfirmCallback(HelloExitClickListener listener) {
        this.parent = listener;
    }

    public void onResult(Object data) {
        parent.activity.finish();
    }
}
