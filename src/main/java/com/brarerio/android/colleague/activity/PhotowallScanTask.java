package com.brarerio.android.colleague.activity;

/**
 * Scans the album off the UI thread for ActivitySelectImage_Photowall.
 */
class PhotowallScanTask implements Runnable {
    final ActivitySelectImage_Photowall activity;

    PhotowallScanTask(ActivitySelectImage_Photowall activity_) {
        this.activity = activity_;
    }

    @Override
    public void run() {
        activity.scanImages();
    }
}
