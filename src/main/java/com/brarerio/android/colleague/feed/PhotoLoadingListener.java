/*
 * Image-loading listener that PhotoFragment passes when showType is 10. It keeps a reference to
 * the fragment, and it receives each of the four loading events (started, failed, complete,
 * cancelled) without taking any action.
 */
package com.brarerio.android.colleague.feed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PhotoLoadingListener implements ImageLoadingListener {
    final PhotoFragment photoFragment;

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    PhotoLoadingListener(PhotoFragment photoFragment) {
        this.photoFragment = photoFragment;
    }
}
