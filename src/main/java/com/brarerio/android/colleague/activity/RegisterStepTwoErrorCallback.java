/*
 * Reports only failures from a step-two request, as a long toast of the error text; a success
 * produces no visible change.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;

class RegisterStepTwoErrorCallback implements ResultListener {

    final ActivityInstructionRegisterStepTwo activity;

    RegisterStepTwoErrorCallback(ActivityInstructionRegisterStepTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {}

    @Override
    public void onFailure(Object error) {
        Toast.makeText(activity, error.toString(),
                Toast.LENGTH_LONG).show();

    }
}
