/*
 * Forwards a PhotoView tap to the fragment's PhotoTapCallback and drops the tap coordinates; when
 * no callback is set, the tap is ignored.
 */
package com.brarerio.android.colleague.feed;

import android.view.View;

import uk.co.senab.photoview.OnPhotoTapListener;

class PhotoTapListener implements OnPhotoTapListener {
    final PhotoFragment fragment;

    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (fragment.tapCallback != null) {
            fragment.tapCallback.onPhotoTap(view);
        }
    }

    PhotoTapListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }
}
