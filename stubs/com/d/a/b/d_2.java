// Stand-in name: thin hand-on to Universal Image Loader's DisplayImageOptions, under the shortened name the app's code uses.
// The served class is final with a private constructor, so this holds the built options instead of extending them.
package com.d.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class d_2 {
    private final DisplayImageOptions real;

    d_2(DisplayImageOptions real) {
        this.real = real;
    }

    /** The served DisplayImageOptions these stand for. */
    public DisplayImageOptions real() {
        return real;
    }

    static DisplayImageOptions real(d_2 options) {
        return options == null ? null : options.real;
    }
}
