/*
 * Dialog choice handler for a photo source: item 0 captures with the camera into a new file, and
 * item 1 opens the image picker.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;
import android.os.Environment;

import com.brarerio.android.colleague.util.CommonUtils;

import java.io.File;

class PhotoSourceDialogListener implements DialogInterface.OnClickListener {
    final ActivityShareFragmentPicInfo2 activity;
    PhotoSourceDialogListener(ActivityShareFragmentPicInfo2 activity){
        this.activity =activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other index matches neither branch and leaves the dialog open.
        if (which == 0) {
            // The name is the current time in milliseconds plus .jpg, so a time of 1234567 ms
            // gives 1234567.jpg. The file is stored in the activity's photoFile field before
            // capturePhoto receives it.
            activity.photoFile = new File(Environment.getExternalStorageDirectory(), String.valueOf(System.currentTimeMillis()) + ".jpg");
            CommonUtils.capturePhoto(activity, activity.photoFile);
            dialog.dismiss();
        } else if (which == 1) {
            CommonUtils.pickImage(activity);
            dialog.dismiss();
        }
    }
}
