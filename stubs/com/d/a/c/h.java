// Stand-in name: thin hand-on to Universal Image Loader's StorageUtils, under the shortened name the app's code uses.
package com.d.a.c;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public final class h {
    private h() {
    }

    /** getCacheDirectory(Context) */
    public static File a(Context context) {
        return StorageUtils.getCacheDirectory(context);
    }
}
