/*
 * Handles the photo source dialog: row 0 starts the camera and row 1 opens the image picker, and
 * either one closes the dialog. Any other value does nothing.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;
import android.os.Environment;

import com.brarerio.android.colleague.util.CommonUtils;

import java.io.File;

/**
 * 拍照选图
 */
class PhotoChoiceListener implements DialogInterface.OnClickListener {

    final ActivityInstructionRegisterEnterPrise activity;
    PhotoChoiceListener(ActivityInstructionRegisterEnterPrise activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            // The target file sits in the external storage root, named by the current millisecond
            // count plus .jpg. It is stored on the activity before capture starts.
            activity.cameraFile = new File(
                    Environment.getExternalStorageDirectory(), System
                    .currentTimeMillis() + ".jpg");
            CommonUtils.capturePhoto(activity,
                    activity.cameraFile);
            dialog.dismiss();
        } else if (which == 1) {
            CommonUtils.pickImage(activity);
            dialog.dismiss();
        }
    }

}
