// Stand-in name: Universal Image Loader's BitmapDisplayer interface, under the shortened name the app's code implements.
// f_2.a(a_2) hands the served display() call on to a().
package com.d.a.b.c;

import android.graphics.Bitmap;

import com.d.a.b.a.g;

public interface a_2 {
    /** display(Bitmap, ImageAware, LoadedFrom) */
    void a(Bitmap bitmap, com.d.a.b.e.a_2 imageAware, g loadedFrom);
}
