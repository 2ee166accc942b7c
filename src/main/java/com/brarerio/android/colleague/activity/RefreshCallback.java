/*
 * Handles a refresh reply by posting EmptyTask to the UI thread on success, which changes nothing
 * on screen; failures are ignored.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class RefreshCallback implements ResultListener {
    final ActivityJobSpace activity;

    RefreshCallback(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        activity.runOnUiThread(new EmptyTask(this));
    }

    @Override
    public void onFailure(Object o) {

    }
}
