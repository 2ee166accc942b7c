// Stand-in name: thin hand-on to Universal Image Loader's SimpleImageLoadingListener, under the shortened name the app's code uses.
// The served callbacks are passed on to the short-named methods, so an app subclass's overrides run.
package com.d.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.d.a.b.a.b_2;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class d extends SimpleImageLoadingListener implements a_2 {

    /** onLoadingStarted(String, View) */
    @Override
    public void a(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
    }

    /** onLoadingFailed(String, View, FailReason) */
    @Override
    public void a(String imageUri, View view, b_2 failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
    }

    /** onLoadingComplete(String, View, Bitmap) */
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
    }

    /** onLoadingCancelled(String, View) */
    @Override
    public void b(String imageUri, View view) {
        super.onLoadingCancelled(imageUri, view);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        a(imageUri, view);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        a(imageUri, view, failReason == null ? null : new b_2(failReason.getType(), failReason.getCause()));
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        a(imageUri, view, loadedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        b(imageUri, view);
    }
}
