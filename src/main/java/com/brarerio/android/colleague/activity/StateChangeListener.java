/*
 * Zoom-state listener for the picture-info activity; its callback body is empty, so state changes
 * have no effect.
 */
package com.brarerio.android.colleague.activity;

import uk.co.senab.photoview.OnZoomStateChangeListener;

class StateChangeListener implements OnZoomStateChangeListener {
    final ActivityShareFragmentPicInfo2 activity;
    StateChangeListener(ActivityShareFragmentPicInfo2 activity){
        this.activity =activity;
    }
    @Override
    public void onZoomStateChange(int newState) {
    }
}
