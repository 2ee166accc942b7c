/*
 * On the UI thread, reports a failed publish as a toast of the error text and lowers loading
 * through hideLoadingDelayed with the false flag.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class PublishFailureTask implements Runnable {

    final PublishCallback callback;
    private final Object error;

    PublishFailureTask(PublishCallback callback, Object error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        if(!CommonUtils.isActivityFinished(callback.activity)){
            Toast.makeText(callback.activity, error.toString(), Toast.LENGTH_SHORT).show();
            callback.activity.hideLoadingDelayed(false);
        }else{
            CommonUtils.dismissLoading();
        }
    }
}
