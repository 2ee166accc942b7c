/*
 * Mirrors the failure task for a successful publish: it shows a success toast and calls
 * hideLoadingDelayed(true). If the activity is finishing, it only dismisses loading.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class PublishSuccessTask implements Runnable {

    final PublishCallback callback;
    PublishSuccessTask(PublishCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if(!CommonUtils.isActivityFinished(callback.activity)){
            Toast.makeText(callback.activity, "发布成功", Toast.LENGTH_SHORT).show();
            callback.activity.hideLoadingDelayed(true);
        }else{
            CommonUtils.dismissLoading();
        }
    }
}
