// Stand-in name: thin hand-on to Universal Image Loader's ImageScaleType enum, under the shortened name the app's code uses.
// Enums cannot be extended, so this only names the served constants the app uses.
package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class e {
    public static final ImageScaleType EXACTLY = ImageScaleType.EXACTLY;
    public static final ImageScaleType EXACTLY_STRETCHED = ImageScaleType.EXACTLY_STRETCHED;

    private e() {
    }
}
