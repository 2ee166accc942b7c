/*
 * Handles the cancel-collect reply by posting to the activity's handler, a success task or a toast
 * of the failure text. Nothing is posted once the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class CancelCollectCallback implements ResultListener {
    final ActivityJobSpace activity;

    CancelCollectCallback(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        if (!activity.isFinishing()) {
            activity.handler.post(new CancelCollectSuccessTask(this));
        }
    }

    @Override
    public void onFailure(Object o) {
        if (!activity.isFinishing()) {
            // The failure payload must be a String, or this cast throws.
            String result = (String) o;
            activity.handler.post(new ToastMessageTask(this, result));
        }
    }
}
