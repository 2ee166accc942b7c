/*
 * Handles a verification code request: both outcomes dismiss loading and post a toast task to the
 * activity's handler. Everything is skipped once the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class VerifyCodeCallback implements ResultListener {

    final ActivityJBCreateShare activity;
    VerifyCodeCallback(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if(!activity.isFinishing()){
            CommonUtils.dismissLoading();
            activity.handler.post(new VerifyCodeSentToast(this));
        }
    }

    @Override
    public void onFailure(Object error) {
        if(!activity.isFinishing()){
            CommonUtils.dismissLoading();
            // The error object must be a String for this cast to succeed.
            String message = (String) error;
            activity.handler.post(new VerifyCodeErrorToast(this,message));
        }
    }
}
