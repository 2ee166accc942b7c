// Stand-in name: thin hand-on to Universal Image Loader's LoadedFrom enum, under the shortened name the app's code uses.
// Enums cannot be extended, so this carries the served value; the app only passes it along.
package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class g {
    private final LoadedFrom real;

    public g(LoadedFrom real) {
        this.real = real;
    }

    /** The served LoadedFrom value this stands for. */
    public LoadedFrom real() {
        return real;
    }
}
