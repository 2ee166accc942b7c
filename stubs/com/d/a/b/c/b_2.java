// Stand-in name: thin hand-on to Universal Image Loader's RoundedBitmapDisplayer, under the shortened name the app's code uses.
package com.d.a.b.c;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class b_2 extends RoundedBitmapDisplayer {
    public b_2(int cornerRadiusPixels) {
        super(cornerRadiusPixels);
    }
}
