/*
 * Completes the collapse animation started by MainInfoHideClickListener. It detaches the animation
 * from the layout, shows the expand button again and clears isAnimating, so the show and hide
 * listeners accept clicks.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Animation listener for info detail hide action.
 */
class MainInfoHideAnimListener implements Animation.AnimationListener {
    final MainInfoHideClickListener owner;

    MainInfoHideAnimListener(MainInfoHideClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The layout was already set to GONE when the animation started, so only the button
        // changes here.
        owner.activity.expandLayout.setAnimation(null);
        owner.activity.expandButton.setVisibility(View.VISIBLE);
        owner.activity.isAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
