/*
 * Receiver for taps on a PhotoFragment's image, given the view that was tapped.
 */
package com.brarerio.android.colleague.feed;

import android.view.View;

public interface PhotoTapCallback {

    public void onPhotoTap(View view);

}
