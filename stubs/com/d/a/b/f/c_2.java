// Stand-in name: thin hand-on to Universal Image Loader's PauseOnScrollListener, under the shortened name the app's code uses.
package com.d.a.b.f;

import com.d.a.b.g_2;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class c_2 extends PauseOnScrollListener {
    public c_2(g_2 imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
        super(imageLoader.real(), pauseOnScroll, pauseOnFling);
    }
}
