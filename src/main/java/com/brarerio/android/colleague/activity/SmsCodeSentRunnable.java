/*
 * If the activity held by the VgResultCallback is not finishing, this task dismisses the shared
 * loading indicator and shows a short toast saying the verification code was sent to the phone
 * number just entered.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class SmsCodeSentRunnable implements Runnable {
    final VgResultCallback callback;

    @Override
    public void run() {
        if (!callback.activity.isFinishing()) {
            CommonUtils.dismissLoading();
            Toast.makeText(callback.activity,
                    "验证码已经发送到您刚刚输入的手机号码，请注意查收！", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    SmsCodeSentRunnable(VgResultCallback callback) {
        this.callback = callback;
    }
}
