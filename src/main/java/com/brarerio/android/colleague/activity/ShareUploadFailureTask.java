/*
 * Dismisses the activity's loading indicator, then queues ShareUploadFailureToast. Because this
 * already runs on the UI thread, runOnUiThread executes the toast immediately.
 */
package com.brarerio.android.colleague.activity;

class ShareUploadFailureTask implements Runnable {

    final ShareUploadCallback callback;
    private final Object error;

    ShareUploadFailureTask(ShareUploadCallback callback, Object error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.activity.dismissLoading();
        callback.activity.runOnUiThread(new ShareUploadFailureToast(this,error));
    }
}
