/*
 * Shows the upload failure toast with the error appended by string concatenation, so a null error
 * prints as null. Nothing appears once the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class ShareUploadFailureToast implements Runnable {

    final ShareUploadFailureTask task;
    private final Object error;

    ShareUploadFailureToast(ShareUploadFailureTask task, Object error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        if (!task.callback.activity.isFinishing()) {
            Toast.makeText(task.callback.activity, "上传图片失败"+error, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
