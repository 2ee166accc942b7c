/*
 * Scale-change listener for the picture-info activity; its callback body is empty, so zoom changes
 * trigger nothing.
 */
package com.brarerio.android.colleague.activity;

import uk.co.senab.photoview.OnScaleChangeListener;

class ScaleListener implements OnScaleChangeListener {
    final ActivityShareFragmentPicInfo2 activity;
    ScaleListener(ActivityShareFragmentPicInfo2 activity){
        this.activity =activity;
    }
    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
    }
}
