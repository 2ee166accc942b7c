/*
 * Ties the image loader's lifecycle to the shared loading indicator. Any way a load can end,
 * including failure and cancellation, leaves no indicator on screen.
 */
package com.brarerio.android.colleague.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * onLoadingStarted calls release. Every other callback dismisses the loading indicator.
 */
class ImageLoadCallback2 implements ImageLoadingListener {
    final ActivityShareFragmentPicInfo2 activity;
    ImageLoadCallback2(ActivityShareFragmentPicInfo2 activity){
        this.activity =activity;
    }
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // Receives the activity itself, not the image URI or target view.
        CommonUtils.release(activity);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        CommonUtils.dismissLoading();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        CommonUtils.dismissLoading();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        CommonUtils.dismissLoading();
    }
}
