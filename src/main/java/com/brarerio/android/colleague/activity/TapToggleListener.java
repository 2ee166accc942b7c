/*
 * Tap handler for the picture-info activity that either goes back or toggles the page indicator
 * and close button together.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import uk.co.senab.photoview.OnViewTapListener;

class TapToggleListener implements OnViewTapListener {
    final ActivityShareFragmentPicInfo2 activity;
    TapToggleListener(ActivityShareFragmentPicInfo2 activity){
        this.activity =activity;
    }
    @Override
    public void onViewTap(View view, float x, float y) {
        // With showBottom set a tap acts like the back key. Otherwise both views switch between
        // GONE and VISIBLE, and INVISIBLE is treated as shown and becomes GONE.
        if (activity.showBottom) {
            activity.onBackPressed();
        } else {
            if (activity.pageIndicator.getVisibility() == View.GONE) {
                activity.pageIndicator.setVisibility(View.VISIBLE);
                activity.closeButton.setVisibility(View.VISIBLE);
            } else {
                activity.pageIndicator.setVisibility(View.GONE);
                activity.closeButton.setVisibility(View.GONE);
            }
        }
    }
}
