/*
 * Runnable that shows a short upload-success toast on the photo wall, skipping it if the activity
 * is finishing by the time it runs.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class PhotoWallUploadSuccessToast implements Runnable {

    final ActivityPhotoWall activity;
    PhotoWallUploadSuccessToast(ActivityPhotoWall activityPhotoWall) {
        activity = activityPhotoWall;
    }
    @Override
    public void run() {
        if (!activity.isFinishing()) {

            Toast.makeText(activity, "上传图片成功",
                    Toast.LENGTH_SHORT).show();

        }
    }
}
