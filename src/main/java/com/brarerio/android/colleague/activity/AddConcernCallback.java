/*
 * Receives the add-concern reply, stores the returned status string on the job space activity, and
 * then hands the UI work to the main thread as a success or failure task.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class AddConcernCallback implements ResultListener {
    final ActivityJobSpace activity;

    AddConcernCallback(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        activity.concernStatus = (String) o;
        activity.runOnUiThread(new AddConcernSuccessTask(this));
    }

    @Override
    public void onFailure(Object o) {
        activity.runOnUiThread(new AddConcernFailureTask(this));
    }
}
