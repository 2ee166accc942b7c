// Stand-in name: Universal Image Loader's ImageAware interface, under the shortened name the app's code uses.
// Only getWrappedView() is called by the app; f_2 supplies the instance around the served ImageAware.
package com.d.a.b.e;

import android.view.View;

public interface a_2 {
    /** getWrappedView() */
    View d();
}
