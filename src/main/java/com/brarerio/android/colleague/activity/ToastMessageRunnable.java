/*
 * While the callback's activity is not finishing, this task dismisses the shared loading indicator
 * and shows the stored message as a short toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class ToastMessageRunnable implements Runnable {
    /**
     * Fixed when the task is built and shown unchanged each time it runs.
     */
    private final String message;
    final VgResultCallback callback;

    @Override
    public void run() {
        if (!callback.activity.isFinishing()) {
            CommonUtils.dismissLoading();
            Toast.makeText(callback.activity,
                    message, Toast.LENGTH_SHORT).show();
        }
    }

    ToastMessageRunnable(VgResultCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }
}
