package com.brarerio.android.colleague.activity;

import uk.co.senab.photoview.m;

/**
 * Empty callback: scale changes have no effect on this activity.
 */
class ScaleListener implements m {
    final ActivityShareFragmentPicInfo2 activity;
    ScaleListener(ActivityShareFragmentPicInfo2 activity){
        this.activity =activity;
    }
    @Override
    public void a(float scaleFactor, float focusX, float focusY) {
    }
}
