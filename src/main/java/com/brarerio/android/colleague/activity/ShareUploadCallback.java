/*
 * Bridges an upload result to the UI thread: success runs ShareUrlTask with the result, and
 * failure runs ShareUploadFailureTask with the error.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class ShareUploadCallback implements ResultListener {

    final ActivityJBCreateShare activity;
    ShareUploadCallback(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.runOnUiThread(new ShareUrlTask(this,result));
    }

    @Override
    public void onFailure(Object error) {
        activity.runOnUiThread(new ShareUploadFailureTask(this,error));
    }
}
