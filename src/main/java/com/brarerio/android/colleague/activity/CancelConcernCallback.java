/*
 * Receives the cancel-concern reply, stores the returned status string on the activity before
 * posting, and then runs the success or failure task on the UI thread.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class CancelConcernCallback implements ResultListener {
    final ActivityJobSpace activity;

    CancelConcernCallback(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        activity.concernStatus = (String) o;
        activity.runOnUiThread(new CancelConcernSuccessTask(this));
    }

    @Override
    public void onFailure(Object o) {
        activity.runOnUiThread(new CancelConcernFailureTask(this));
    }
}
