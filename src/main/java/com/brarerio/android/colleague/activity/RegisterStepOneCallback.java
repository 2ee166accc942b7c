/*
 * Handles the account check in the first registration step: success moves on to step two, and
 * failure reveals the hint text.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 *  验证账号是否被激活
 */
class RegisterStepOneCallback implements ResultListener {

    final ActivityInstructionRegisterStepOne activity;
    private final String phone;

    RegisterStepOneCallback(ActivityInstructionRegisterStepOne activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Object result) {
        if (!CommonUtils.isActivityFinished(activity)) {
            activity.hintText.setVisibility(View.INVISIBLE);
            Intent intent = new Intent(activity, ActivityInstructionRegisterStepTwo.class);
            intent.putExtra("phoneNum", phone);
            // The result's string form is passed as companynick, alongside the phone number
            // captured at construction under the key phoneNum.
            intent.putExtra("companynick", result.toString());
            activity.startActivity(intent);
        }
    }

    @Override
    public void onFailure(Object error) {
        if (!CommonUtils.isActivityFinished(activity)) {
            // Loading is dismissed only on failure; the success path does not dismiss it here.
            CommonUtils.dismissLoading();
            // Only a message containing this exact phrase replaces the hint text. Any other error
            // just makes the hint visible with whatever text it already holds.
            if(error.toString().contains("此账户已被激活，请直接登录")){
                activity.hintText.setVisibility(View.VISIBLE);
                activity.hintText.setText(error.toString());
            }else{
                activity.hintText.setVisibility(View.VISIBLE);
            }
        }
    }


}
