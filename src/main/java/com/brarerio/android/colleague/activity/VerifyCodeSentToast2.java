/*
 * Runnable for AuthOrgCallback3. Unless its activity is finishing, it dismisses the loading
 * indicator and shows a short toast saying the verification code was sent to the phone number just
 * entered.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Show sent verify code message
 *
 */
class VerifyCodeSentToast2 implements Runnable{
    final AuthOrgCallback3 callback;

    VerifyCodeSentToast2(AuthOrgCallback3 callback) {
        this.callback = callback;
    }
    @Override
    public void run() {
        if(!callback.activity.isFinishing()){
            CommonUtils.dismissLoading();
            Toast.makeText(callback.activity, "验证码已经发送到您刚刚输入的手机号码，请注意查收！",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
