/*
 * Drives the scroll-in animation of the space panel: values grow from 0 to the height passed as
 * lastIndex, and each applied value pins the panel to the bottom of rootLayout with that height.
 * It shares the controller's lastAnimTime throttle, and the last value restores the title
 * background and calls onShowContent.
 */
package com.brarerio.android.colleague.data;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

class ExpandAnimListener implements ValueAnimator.AnimatorUpdateListener {
	final private int lastIndex;
	final JobSpaceSlideController host;
	
	ExpandAnimListener (JobSpaceSlideController instance, int last) {
		host = instance;
		lastIndex = last;
	}
	
	@Override
	@SuppressLint("NewApi")
	public void onAnimationUpdate(ValueAnimator animation) {
		final long now = System.currentTimeMillis();
		final int value = (Integer) animation.getAnimatedValue();
		// The final value is never skipped by the throttle, so the panel always reaches its full
		// height.
		if (now - host.lastAnimTime > 1 || value == lastIndex) {
			host.lastAnimTime = now;
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params.leftMargin = (int)host.activity.spacePanel.getX();
			// The panel grows upward from the bottom of the root: a root height of 1000 and a
			// value of 400 give top 600 and height 400.
			params.topMargin = host.activity.rootLayout.getHeight() - value;				
			params.height = value;
			host.activity.spacePanel.setLayoutParams(params);
			host.activity.spacePanel.invalidate();
		}
		if (value == lastIndex) {
			host.activity.titleBackground.setAlpha(1.0f);
			host.onShowContent();
		}
	}
}
