/*
 * Receives the paths chosen through PickImageClickListener, marks the teacher's cover as loaded
 * and displays the first path in coverImage with the avatar display options.
 */
package com.brarerio.android.colleague.activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;

import java.util.Vector;

class PickedImageCallback implements UploadResultListener {
    final PickImageClickListener listener;

    PickedImageCallback(PickImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onImagesSelected(Vector<String> data) {
        listener.teacher.coverLoaded = true;
        // get(0) needs at least one path; any further paths are ignored.
        ImageLoader.getInstance().displayImage(data.get(0), listener.teacher.coverImage, MyApplication.getInstance().avatarOptions);
    }
}
