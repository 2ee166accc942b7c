/*
 * Shows an image-uploaded toast on the share activity, skipped when the activity is already
 * finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class UploadSuccessToast implements Runnable {

    final ActivityJBCreateShare activity;
    UploadSuccessToast(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            Toast.makeText(activity, "上传图片成功",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
