// Stand-in name: thin hand-on to Universal Image Loader's FailReason, under the shortened name the app's code uses.
package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b_2 extends FailReason {
    public b_2(FailReason.FailType type, Throwable cause) {
        super(type, cause);
    }
}
