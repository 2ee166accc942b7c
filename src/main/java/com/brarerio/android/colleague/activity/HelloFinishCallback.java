/*
 * Callback that finishes the ActivityHello it holds whenever a result arrives, whatever the data.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class HelloFinishCallback implements DataCallback {
    final ActivityHello activity;

    HelloFinishCallback(ActivityHello act) {
        activity = act;
    }

    @Override
    public void onResult(Object data) {
        activity.finish();
    }
}
