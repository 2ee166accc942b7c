package com.brarerio.android.colleague.activity;

import android.os.CountDownTimer;

import com.brarerio.android.colleague.R;

/**
 * Countdown for the verification-code button on password-recovery step two. Each tick rewrites the
 * button text with the seconds left, and onFinish restores the button's label, background and
 * colour and enables it again.
 */
class VerifyCodeTimer extends CountDownTimer {

	final ActivityInstructionLoginFindPwdStepTwo owner;
	
	public VerifyCodeTimer(
			ActivityInstructionLoginFindPwdStepTwo activityInstructionLoginFindPwdStepTwo, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		owner = activityInstructionLoginFindPwdStepTwo;
	}

	@Override
	public void onFinish() {
		owner.getCodeButton.setText("获取验证码");
		owner.getCodeButton.setEnabled(true);
		owner.getCodeButton.setBackgroundResource(R.drawable.bg_btn_register_again_selector);
		owner.getCodeButton.setTextColor(owner.getResources().getColor(R.color.blue_btn_register_again));

	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division drops the fraction. For example, 59,999 ms left shows 59, and anything
		// under 1,000 ms shows 0.
		owner.getCodeButton.setText("还剩" + millisUntilFinished / 1000 + "秒");
	}
}
