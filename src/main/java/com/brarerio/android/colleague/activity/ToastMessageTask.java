/*
 * Runs from the handler after a cancel-collect failure. It hides the loading indicator and toasts
 * the reply text, unless the activity is finishing by then.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class ToastMessageTask implements Runnable {
    final CancelCollectCallback owner;
    private final String message;

    ToastMessageTask(CancelCollectCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        if (!owner.activity.isFinishing()) {
            CommonUtils.dismissLoading();
            Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
