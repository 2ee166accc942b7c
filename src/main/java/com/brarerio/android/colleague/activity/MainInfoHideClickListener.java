/*
 * On click, collapses the info layout with a cached ScaleAnimation that shrinks it to zero. It
 * runs only when no animation is active and the layout is not already gone.
 * MainInfoHideAnimListener restores the button and clears the busy flag when the animation ends.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Listener for info hide button click.
 */
class MainInfoHideClickListener implements View.OnClickListener {
    final ActivityMainInfoDetailAll activity;

    MainInfoHideClickListener(ActivityMainInfoDetailAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFinishing() || activity.isAnimating) {
            return;
        }
        // A GONE layout is already collapsed, so there is nothing to hide.
        if (activity.expandLayout.getVisibility() == View.GONE) {
            return;
        }

        if (activity.zoomInAnimation == null) {
            // The animation is built once, on first use. Its X pivot is two thirds of the button's
            // left edge in pixels at that moment (a left edge of 300 gives 200) and is never
            // recomputed.
            activity.zoomInAnimation = new ScaleAnimation(1.0f, 0f, 1.0f, 0f,
                    Animation.ABSOLUTE,
                    activity.expandButton.getLeft() * 2 / 3, Animation.RELATIVE_TO_SELF, 0.0f);
            activity.zoomInAnimation.setDuration(500);
            activity.zoomInAnimation.setAnimationListener(new MainInfoHideAnimListener(this));
        }

        activity.expandLayout.startAnimation(activity.zoomInAnimation);
        // Visibility becomes GONE right after the start rather than in onAnimationEnd. The next
        // click's guard therefore sees the layout as hidden at once.
        activity.expandLayout.setVisibility(View.GONE);
        activity.isAnimating = true;
    }
}
