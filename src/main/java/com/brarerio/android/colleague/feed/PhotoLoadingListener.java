package com.brarerio.android.colleague.feed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.brarerio.android.colleague.feed.ImageLoadingListener;

class PhotoLoadingListener implements ImageLoadingListener {
    final PhotoFragment photoFragment;

    @Override
    public void a(String imageUri, View view) {
    }

    @Override
    public void a(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void b(String imageUri, View view) {
    }

    PhotoLoadingListener(PhotoFragment photoFragment) {
        this.photoFragment = photoFragment;
    }
}
