/*
 * Starts the expand animation for the info layout on click. Guards allow only one animation at a
 * time and skip the work when the button is already hidden. The ScaleAnimation is built once and
 * cached on the activity, and DetailInfoShowAnimListener sets the final visibility when it ends.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Listener for info expand button click.
 */
class DetailInfoShowClickListener implements View.OnClickListener {
    final ActivityMainInfoDetailAll activity;

    DetailInfoShowClickListener(ActivityMainInfoDetailAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFinishing() || activity.isAnimating) {
            return;
        }

        // An INVISIBLE button means the layout is already expanded, because the end listener hides
        // the button after showing the layout.
        if (activity.expandButton.getVisibility() == View.INVISIBLE) {
            return;
        }

        if (activity.zoomOutAnimation == null) {
            // The animation scales from 0 to full size on both axes, with the Y pivot at the
            // layout's top. The X pivot is an absolute pixel offset of two thirds of the button's
            // left edge, truncated by integer division: a left edge of 300 gives 200. It is
            // computed only once, at creation, so later moves of the button are not reflected.
            activity.zoomOutAnimation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f,
                    Animation.ABSOLUTE,
                    activity.expandButton.getLeft() * 2 / 3, Animation.RELATIVE_TO_SELF, 0.0f);
            activity.zoomOutAnimation.setDuration(500);
            activity.zoomOutAnimation.setAnimationListener(new DetailInfoShowAnimListener(this));
        }

        activity.expandLayout.startAnimation(activity.zoomOutAnimation);
        // The flag is set after the start, so repeated clicks during the 500 ms run are rejected
        // until onAnimationEnd clears it.
        activity.isAnimating = true;
    }
}
