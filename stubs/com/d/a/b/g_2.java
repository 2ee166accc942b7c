// Stand-in name: thin hand-on to Universal Image Loader's ImageLoader, under the shortened name the app's code uses.
// A wrapper (not a subclass) so that it drives the same ImageLoader.getInstance() engine the
// app's real-named call sites use; a subclass would be a second, separately initialised engine.
package com.d.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.d.a.b.a.b_2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class g_2 {
    private static final g_2 INSTANCE = new g_2();

    private g_2() {
    }

    /** getInstance() */
    public static g_2 a() {
        return INSTANCE;
    }

    /** The served ImageLoader singleton (used by the PauseOnScrollListener stand-in). */
    public ImageLoader real() {
        return ImageLoader.getInstance();
    }

    /** init(ImageLoaderConfiguration) */
    public void a(h config) {
        real().init(config == null ? null : config.real());
    }

    /** displayImage(String, ImageView) */
    public void a(String uri, ImageView view) {
        real().displayImage(uri, view);
    }

    /** displayImage(String, ImageView, DisplayImageOptions) */
    public void a(String uri, ImageView view, d_2 options) {
        real().displayImage(uri, view, d_2.real(options));
    }

    /** displayImage(String, ImageView, ImageLoadingListener) */
    public void a(String uri, ImageView view, com.d.a.b.f.a_2 listener) {
        real().displayImage(uri, view, listener(listener));
    }

    /** displayImage(String, ImageView, DisplayImageOptions, ImageLoadingListener) */
    public void a(String uri, ImageView view, d_2 options, com.d.a.b.f.a_2 listener) {
        real().displayImage(uri, view, d_2.real(options), listener(listener));
    }

    /** loadImage(String, DisplayImageOptions, ImageLoadingListener) */
    public void a(String uri, d_2 options, com.d.a.b.f.a_2 listener) {
        real().loadImage(uri, d_2.real(options), listener(listener));
    }

    private static ImageLoadingListener listener(com.d.a.b.f.a_2 l) {
        if (l == null || l instanceof ImageLoadingListener) {
            return (ImageLoadingListener) l;
        }
        return new ListenerHandOn(l);
    }

    /** Passes the served listener callbacks on to an app listener written against the short names. */
    private static final class ListenerHandOn implements ImageLoadingListener {
        private final com.d.a.b.f.a_2 target;

        ListenerHandOn(com.d.a.b.f.a_2 target) {
            this.target = target;
        }

        @Override
        public void onLoadingStarted(String uri, View view) {
            target.a(uri, view);
        }

        @Override
        public void onLoadingFailed(String uri, View view, FailReason reason) {
            target.a(uri, view, reason == null ? null : new b_2(reason.getType(), reason.getCause()));
        }

        @Override
        public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
            target.a(uri, view, bitmap);
        }

        @Override
        public void onLoadingCancelled(String uri, View view) {
            target.b(uri, view);
        }
    }
}
