/*
 * Posted by PrivacyCallback on failure. Unless the activity is finishing, it dismisses the loading
 * indicator and shows the error message as a short toast, leaving the screen open.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class PrivacySaveFailTask implements Runnable {
    final PrivacyCallback callback;
    private final String message;

    PrivacySaveFailTask(PrivacyCallback callback, String message) {
        this.callback = callback;
        this.message = message;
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
