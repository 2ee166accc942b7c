/*
 * Posted from DateSaveCallback.onFailure. Unless the activity is finishing, it dismisses the
 * loading indicator and shows the error message in a short toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class DateSaveErrorRunnable implements Runnable {
    private final String message;
    final DateSaveCallback callback;

    DateSaveErrorRunnable(DateSaveCallback callback, String message) {

        this.callback = callback;
        this.message = message;
    }

    public void run() {
        if (callback.field.activity.isFinishing()) return;
        CommonUtils.dismissLoading();
        Toast.makeText(callback.field.activity, message, Toast.LENGTH_SHORT).show();
    }
}
