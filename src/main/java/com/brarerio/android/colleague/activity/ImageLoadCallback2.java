package com.brarerio.android.colleague.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.brarerio.android.colleague.util.CommonUtils;

/**
 * The first two-argument a callback calls release. Every other callback dismisses the loading
 * indicator.
 */
class ImageLoadCallback2 implements com.d.a.b.f.a_2 {
    final ActivityShareFragmentPicInfo2 activity;
    ImageLoadCallback2(ActivityShareFragmentPicInfo2 activity){
        this.activity =activity;
    }
    @Override
    public void a(String imageUri, View view) {
        CommonUtils.release(activity);
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        CommonUtils.dismissLoading();
    }

    @Override
    public void a(String imageUri, View view, com.d.a.b.a.b_2 failReason) {
        CommonUtils.dismissLoading();
    }

    @Override
    public void b(String imageUri, View view) {
        CommonUtils.dismissLoading();
    }
}
