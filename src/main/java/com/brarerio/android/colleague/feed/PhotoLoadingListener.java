package com.brarerio.android.colleague.feed;

import android.graphics.Bitmap;
import android.view.View;

import com.d.a.b.a.b_2;
import com.d.a.b.f.a_2;

class PhotoLoadingListener implements a_2 {
    final PhotoFragment photoFragment;

    @Override
    public void a(String imageUri, View view) {
    }

    @Override
    public void a(String imageUri, View view, b_2 failReason) {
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
