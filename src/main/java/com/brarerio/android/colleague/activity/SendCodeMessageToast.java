/*
 * Runnable posted by SendCodeCallback.onFailure that shows the failure message as a short toast,
 * unless the activity has begun finishing by the time it runs.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class SendCodeMessageToast implements Runnable {
    final SendCodeCallback callback;
    private final String message;

    SendCodeMessageToast(SendCodeCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        if (callback.teacher.isFinishing())
            return;
        Toast.makeText(callback.teacher, message, Toast.LENGTH_SHORT).show();
    }
}
