// Stand-in name: thin hand-on to Universal Image Loader's SimpleBitmapDisplayer, under the shortened name the app's code uses.
// The served class is final, so this hands display() on to one instead of extending it.
package com.d.a.b.c;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public final class d implements BitmapDisplayer {
    private final SimpleBitmapDisplayer real = new SimpleBitmapDisplayer();

    public d() {
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        real.display(bitmap, imageAware, loadedFrom);
    }
}
