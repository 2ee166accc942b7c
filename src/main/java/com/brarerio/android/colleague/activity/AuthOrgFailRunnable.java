/*
 * Shows a failure message from an AuthOrgCallback4 callback: run() checks that the callback's
 * activity is not finishing, then calls CommonUtils.dismissLoading and shows the message as a
 * short toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class AuthOrgFailRunnable implements Runnable
{
    final AuthOrgCallback4 callback;
    private final String message;

    AuthOrgFailRunnable(AuthOrgCallback4 callback_, String message_) {
        this.callback = callback_;
        this.message = message_;
    }

    @Override
    public void run() {
        if (!callback.activity.isFinishing()) {
            CommonUtils.dismissLoading();
            Toast.makeText(callback.activity, message, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
