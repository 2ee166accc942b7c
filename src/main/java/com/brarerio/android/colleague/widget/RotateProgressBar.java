/*
 * An ImageView that ties an endless rotation to its visibility and attachment. Attaching while
 * visible, or calling setVisibility(VISIBLE), starts a fresh animation; detaching, or any other
 * visibility, clears it. startRotating builds a new RotateAnimation about the view's centre each
 * time: one full turn per second, repeated without end at constant speed.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Loading spinner: its image turns round its centre for as long as the view is visible.
 */
public class RotateProgressBar extends ImageView {

    public RotateProgressBar(Context context) {
        super(context);
    }

    public RotateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == View.VISIBLE) {
            startRotating();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared on detach; onAttachedToWindow starts it again if the view comes back while
        // visible.
        clearAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Each VISIBLE call replaces the running animation, so the turn starts again from 0
        // degrees even if it was already spinning.
        if (visibility == View.VISIBLE) {
            startRotating();
        } else {
            clearAnimation();
        }
    }

    private void startRotating() {
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }
}
