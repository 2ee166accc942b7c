/*
 * Moves the third registration step on to completeRegister when the request succeeds, and
 * otherwise shows the error in a long toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class RegisterStepThreeCallback implements ResultListener {

    final ActivityInstructionRegisterStepThree activity;

    RegisterStepThreeCallback(ActivityInstructionRegisterStepThree activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // Loading is not dismissed on success, so it stays visible while completeRegister runs.
        if (!CommonUtils.isActivityFinished(activity)) {
            activity.completeRegister();
        }
    }

    @Override
    public void onFailure(Object error) {
        CommonUtils.dismissLoading();
        if (!CommonUtils.isActivityFinished(activity)) {
            Toast.makeText(activity, error.toString(),
                    Toast.LENGTH_LONG).show();
        }
    }

}
