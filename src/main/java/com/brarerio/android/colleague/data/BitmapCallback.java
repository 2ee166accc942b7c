/*
 * Receives a bitmap once it is loaded, together with the URL it was loaded from.
 */
package com.brarerio.android.colleague.data;

import android.graphics.Bitmap;

public interface BitmapCallback {
    
    void onBitmapLoaded(Bitmap bitmap, String url);

}
