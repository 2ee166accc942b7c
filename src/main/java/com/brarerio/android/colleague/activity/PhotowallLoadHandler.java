/*
 * Handles the scan's message. It dismisses the progress dialog and installs a fresh
 * PhotowallAdapter on ActivitySelectImage_Photowall's grid, and that adapter reads imagePaths and
 * selectedPaths directly.
 */
package com.brarerio.android.colleague.activity;

import android.os.Handler;
import android.os.Message;

class PhotowallLoadHandler extends Handler {
    final ActivitySelectImage_Photowall activity;

    PhotowallLoadHandler(
            ActivitySelectImage_Photowall activity_) {
        this.activity = activity_;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.progressDialog.dismiss();
        activity.adapter = new PhotowallAdapter(activity);
        activity.gridView.setAdapter(activity.adapter);
        super.handleMessage(msg);
    }
}
