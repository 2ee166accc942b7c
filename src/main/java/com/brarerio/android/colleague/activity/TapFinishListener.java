/*
 * View-tap listener for the picture-info activity that finishes the activity on any tap, whatever
 * the tap coordinates.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import uk.co.senab.photoview.OnViewTapListener;

class TapFinishListener implements OnViewTapListener {
    final ActivityShareFragmentPicInfo2 activity;
    TapFinishListener(ActivityShareFragmentPicInfo2 activity){
        this.activity =activity;
    }
    @Override
    public void onViewTap(View view, float x, float y) {
        activity.finish();
    }
}
