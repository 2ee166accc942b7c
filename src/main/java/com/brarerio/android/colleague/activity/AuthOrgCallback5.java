/*
 * Handles the result of a request made from ActivityAuthOrg by posting follow-up work to the
 * activity's handler: an IdentityRoleUpdater on success, or a ToastRunnable2 with the failure text
 * on failure.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class AuthOrgCallback5 implements ResultListener
{
    final ActivityAuthOrg activity;

    AuthOrgCallback5(ActivityAuthOrg activityauthorg) {
        activity = activityauthorg;
    }

    @Override
    public void onSuccess(Object obj)
    {
        if(!activity.isFinishing())
            activity.handler.post(new IdentityRoleUpdater(this));
    }

    @Override
    public void onFailure(Object obj)
    {
        if(!activity.isFinishing())
        {
            // The failure payload must be a String, or this cast throws.
            String s = (String)obj;
            activity.handler.post(new ToastRunnable2(this, s));
        }
    }
}
