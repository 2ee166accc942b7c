/*
 * Runnable posted by SendCodeCallback.onSuccess that shows a fixed confirmation toast, unless the
 * activity has begun finishing by the time it runs.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class SendCodeSuccessToast implements Runnable {
    final SendCodeCallback callback;

    SendCodeSuccessToast(SendCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.teacher.isFinishing())
            return;
        Toast.makeText(callback.teacher, "验证码已经发送到您刚刚输入的手机号码，请注意查收！", Toast.LENGTH_SHORT).show();
    }
}
