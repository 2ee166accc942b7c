/*
 * Reacts to an auth-org request result by posting a UI runnable to the activity's handler. Both
 * outcomes do nothing once the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

/**
 * Auth org callback that posts the result handling to the activity's handler.
 */
class AuthOrgCallback3 implements ResultListener {
    final ActivityAuthOrg activity;

    AuthOrgCallback3(ActivityAuthOrg activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (activity.isFinishing()) {
            return;
        }
        // The work is posted through activity.handler, so it runs on that handler's thread and not
        // inside the callback itself.
        activity.handler.post(new VerifyCodeSentToast2(this));
    }

    @Override
    public void onFailure(Object result) {
        if (activity.isFinishing()) {
            return;
        }

        // The failure payload is cast to String, so a payload of any other type throws
        // ClassCastException here.
        final String error = (String) result;
        activity.handler.post(new ShowToastRunnable(this, error));
    }
}
