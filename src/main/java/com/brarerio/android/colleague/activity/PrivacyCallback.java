/*
 * Receives the privacy save result and posts it to the activity's handler as
 * PrivacySaveSuccessTask or PrivacySaveFailTask; nothing is posted once the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class PrivacyCallback implements ResultListener {
    final ActivityPrivace activity;

    PrivacyCallback(ActivityPrivace activityPrivace) {
        activity = activityPrivace;
    }

    @Override
    public void onSuccess(Object obj) {
        if (!activity.isFinishing())
            activity.handler.post(new PrivacySaveSuccessTask(this));
    }

    @Override
    public void onFailure(Object obj) {
        if (!activity.isFinishing()) {
            // The failure object must be a String.
            final String error = (String) obj;
            activity.handler.post(new PrivacySaveFailTask(this, error));
        }
    }
}
