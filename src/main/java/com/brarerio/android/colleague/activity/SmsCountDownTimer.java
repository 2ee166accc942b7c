/*
 * Drives the get-code button during an SMS countdown. Each tick disables it and shows the seconds
 * left; the finish callback re-enables it and restores its normal look.
 */
package com.brarerio.android.colleague.activity;

import android.os.CountDownTimer;

import com.brarerio.android.colleague.R;

/**
 * 短信验证倒计时
 */
class SmsCountDownTimer extends CountDownTimer {

    final ActivityInstructionRegisterStepTwo activity;

    public SmsCountDownTimer(ActivityInstructionRegisterStepTwo activity, long millisInFuture,
                             long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.getCodeButton.setText("获取验证码");
        activity.getCodeButton.setEnabled(true);
        activity.getCodeButton.setBackgroundResource(R.drawable.bg_code_normal);
        activity.getCodeButton.setTextColor(activity.getResources().getColor(R.color.orange_bg));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,800 ms left shows as 59 seconds.
        activity.getCodeButton.setText("还剩"
                + millisUntilFinished / 1000 + "秒");
        // Disabling on every tick keeps the button locked for the whole countdown.
        activity.getCodeButton.setEnabled(false);
    }

}
