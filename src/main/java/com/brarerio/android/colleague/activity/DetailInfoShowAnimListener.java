/*
 * Completes the expand animation started by DetailInfoShowClickListener. When it ends, the
 * animation is detached, the layout is shown, the expand button is hidden, and isAnimating is
 * cleared so clicks are accepted again.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Animation listener for info detail show action.
 */
class DetailInfoShowAnimListener implements Animation.AnimationListener {
    final DetailInfoShowClickListener owner;

    DetailInfoShowAnimListener(DetailInfoShowClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.activity.expandLayout.setAnimation(null);
        owner.activity.expandLayout.setVisibility(View.VISIBLE);
        owner.activity.expandButton.setVisibility(View.INVISIBLE);
        // Clearing this flag reopens both the show and the hide click listeners, since each
        // ignores clicks while it is true.
        owner.activity.isAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
