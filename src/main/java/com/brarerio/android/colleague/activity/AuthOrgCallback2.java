/*
 * Forwards the organization authorization reply to the UI thread: a success payload goes to
 * LeaveWorldRefreshTask and a failure goes to RequestFailRunnable.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class AuthOrgCallback2 implements ResultListener {
    final ActivityAuthOrg activity;

    AuthOrgCallback2(ActivityAuthOrg activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        activity.runOnUiThread(new LeaveWorldRefreshTask(this, o));
    }

    @Override
    public void onFailure(Object o) {
        activity.runOnUiThread(new RequestFailRunnable(this));
    }
}
