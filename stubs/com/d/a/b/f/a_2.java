// Stand-in name: Universal Image Loader's ImageLoadingListener interface, under the shortened name the app's code implements.
// g_2 hands the served callbacks on to these methods.
package com.d.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.d.a.b.a.b_2;

public interface a_2 {
    /** onLoadingStarted(String, View) */
    void a(String imageUri, View view);

    /** onLoadingFailed(String, View, FailReason) */
    void a(String imageUri, View view, b_2 failReason);

    /** onLoadingComplete(String, View, Bitmap) */
    void a(String imageUri, View view, Bitmap loadedImage);

    /** onLoadingCancelled(String, View) */
    void b(String imageUri, View view);
}
