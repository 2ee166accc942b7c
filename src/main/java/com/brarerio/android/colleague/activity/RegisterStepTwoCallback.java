/*
 * After the second registration step succeeds, opens step three with the phone number. On failure
 * it dismisses loading and shows the error as a long toast.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class RegisterStepTwoCallback implements ResultListener {

    final ActivityInstructionRegisterStepTwo activity;

    RegisterStepTwoCallback(ActivityInstructionRegisterStepTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (!CommonUtils.isActivityFinished(activity)) {
            Intent intent = new Intent(activity,
                    ActivityInstructionRegisterStepThree.class);
            // Step three receives the number under the key phone, while step one passed it to this
            // screen as phoneNum. Each key must match what the receiving screen reads.
            intent.putExtra("phone", activity.phone);
            activity.startActivity(intent);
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
