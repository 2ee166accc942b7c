// Stand-in name: thin hand-on to Universal Image Loader's DisplayImageOptions.Builder, under the shortened name the app's code uses.
package com.d.a.b;

import android.graphics.Bitmap;

import com.d.a.b.a.g;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class f_2 extends DisplayImageOptions.Builder {

    /** showImageOnLoading(int) */
    public f_2 a(int imageRes) {
        showImageOnLoading(imageRes);
        return this;
    }

    /** showImageForEmptyUri(int) */
    public f_2 b(int imageRes) {
        showImageForEmptyUri(imageRes);
        return this;
    }

    /** showImageOnFail(int) */
    public f_2 c(int imageRes) {
        showImageOnFail(imageRes);
        return this;
    }

    /** delayBeforeLoading(int) */
    public f_2 d(int delayMillis) {
        delayBeforeLoading(delayMillis);
        return this;
    }

    /** resetViewBeforeLoading(boolean) */
    public f_2 a(boolean reset) {
        resetViewBeforeLoading(reset);
        return this;
    }

    /** cacheInMemory(boolean) */
    public f_2 b(boolean cache) {
        cacheInMemory(cache);
        return this;
    }

    /** cacheOnDisc(boolean), the deprecated spelling; the served library hands it on to cacheOnDisk. */
    @SuppressWarnings("deprecation")
    public f_2 c(boolean cache) {
        cacheOnDisc(cache);
        return this;
    }

    /** cacheOnDisk(boolean) */
    public f_2 d(boolean cache) {
        cacheOnDisk(cache);
        return this;
    }

    /** considerExifParams(boolean) */
    public f_2 e(boolean consider) {
        considerExifParams(consider);
        return this;
    }

    /** bitmapConfig(Bitmap.Config) */
    public f_2 a(Bitmap.Config config) {
        bitmapConfig(config);
        return this;
    }

    /** imageScaleType(ImageScaleType) */
    public f_2 a(ImageScaleType type) {
        imageScaleType(type);
        return this;
    }

    /** displayer(BitmapDisplayer), for the library's own displayers (rounded, simple). */
    public f_2 a(BitmapDisplayer displayer) {
        displayer(displayer);
        return this;
    }

    /** displayer(BitmapDisplayer), for a displayer the app writes against the short names. */
    public f_2 a(com.d.a.b.c.a_2 displayer) {
        displayer(displayer == null ? null : new DisplayerHandOn(displayer));
        return this;
    }

    /** build() */
    public d_2 a() {
        return new d_2(build());
    }

    /** Passes the served display() call on to an app displayer written against the short names. */
    private static final class DisplayerHandOn implements BitmapDisplayer {
        private final com.d.a.b.c.a_2 target;

        DisplayerHandOn(com.d.a.b.c.a_2 target) {
            this.target = target;
        }

        @Override
        public void display(Bitmap bitmap, final ImageAware imageAware, LoadedFrom loadedFrom) {
            com.d.a.b.e.a_2 aware = imageAware == null ? null : new com.d.a.b.e.a_2() {
                @Override
                public android.view.View d() {
                    return imageAware.getWrappedView();
                }
            };
            target.a(bitmap, aware, loadedFrom == null ? null : new g(loadedFrom));
        }
    }
}
