/*
 * Tells the user the verification code was sent to the number just entered, unless the activity is
 * finishing when the posted task runs.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class VerifyCodeSentToast implements Runnable {

    final VerifyCodeCallback callback;
    VerifyCodeSentToast(VerifyCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if(!callback.activity.isFinishing()){
            Toast.makeText(callback.activity, "验证码已经发送到您刚刚输入的手机号码，请注意查收！",Toast.LENGTH_SHORT).show();
        }
    }
}
