/*
 * Shows the verification error message as a short toast. It checks the activity again when it
 * runs, because the activity may have started finishing after the task was posted.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class VerifyCodeErrorToast implements Runnable {

    final VerifyCodeCallback callback;
    private final String message;

    VerifyCodeErrorToast(VerifyCodeCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        if(!callback.activity.isFinishing()){
            Toast.makeText(callback.activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
