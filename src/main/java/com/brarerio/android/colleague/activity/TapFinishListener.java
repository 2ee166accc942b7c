package com.brarerio.android.colleague.activity;

import android.view.View;

import uk.co.senab.photoview.n;

/**
 * Any tap closes the activity. The tap coordinates are ignored.
 */
class TapFinishListener implements n {
    final ActivityShareFragmentPicInfo2 activity;
    TapFinishListener(ActivityShareFragmentPicInfo2 activity){
        this.activity =activity;
    }
    @Override
    public void a(View view, float x, float y) {
        activity.finish();
    }
}
