// Stand-in name: thin hand-on to Universal Image Loader's ImageLoaderConfiguration, under the shortened name the app's code uses.
// The served class is final, so this holds a configuration instead of extending it.
package com.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class h {
    private final ImageLoaderConfiguration real;

    private h(ImageLoaderConfiguration real) {
        this.real = real;
    }

    /** createDefault(Context) */
    public static h a(Context context) {
        return new h(ImageLoaderConfiguration.createDefault(context));
    }

    /** The served ImageLoaderConfiguration this stands for. */
    public ImageLoaderConfiguration real() {
        return real;
    }
}
