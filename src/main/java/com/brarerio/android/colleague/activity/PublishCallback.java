/*
 * Receives the publish result and moves both outcomes onto the UI thread. There,
 * PublishSuccessTask or PublishFailureTask updates the share activity.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class PublishCallback implements ResultListener {

    final ActivityJBCreateShare activity;
    PublishCallback(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.runOnUiThread(new PublishSuccessTask(this));
    }

    @Override
    public void onFailure(Object error) {
        activity.runOnUiThread(new PublishFailureTask(this,error));
    }
}
