/*
 * Handles the scan-complete message for ActivitySelectImageTotal. It dismisses the progress
 * dialog, sets a new SelectedPhotoAdapter on the grid, and only then calls onImagesLoaded.
 */
package com.brarerio.android.colleague.activity;

import android.os.Handler;
import android.os.Message;

class TotalLoadHandler extends Handler {

    final ActivitySelectImageTotal activity;

    TotalLoadHandler(
            ActivitySelectImageTotal activity_) {
        this.activity = activity_;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.progressDialog.dismiss();
        activity.adapter = new SelectedPhotoAdapter(activity);
        activity.gridView.setAdapter(activity.adapter);
        activity.onImagesLoaded();
        super.handleMessage(msg);
    }
}
