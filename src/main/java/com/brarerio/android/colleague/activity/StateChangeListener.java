package com.brarerio.android.colleague.activity;

import uk.co.senab.photoview.l;

/**
 * Empty callback: state changes are received and ignored here.
 */
class StateChangeListener implements l {
    final ActivityShareFragmentPicInfo2 activity;
    StateChangeListener(ActivityShareFragmentPicInfo2 activity){
        this.activity =activity;
    }
    @Override
    public void a(int newState) {
    }
}
