/*
 * Drives the scroll-out animation of the activity's space panel: each animator tick gives a height
 * shrinking toward zero, and the panel is re-laid out so its bottom edge stays fixed while its top
 * moves down. Updates are throttled through the controller's shared lastAnimTime, and reaching
 * zero hands control back to the controller and hides the title background.
 */
package com.brarerio.android.colleague.data;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

class CollapseAnimListener implements ValueAnimator.AnimatorUpdateListener {
	final private int y;
	final private int h;
	final JobSpaceSlideController host;
	
	CollapseAnimListener (JobSpaceSlideController instance, int y, int h) {
		host = instance;
		this.y = y;
		this.h = h;
	}
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onAnimationUpdate(ValueAnimator animation) {
		final long now = System.currentTimeMillis();
		final int value = (Integer) animation.getAnimatedValue();
		// A tick less than 2 ms after the last applied one is skipped, but the final value 0
		// always passes, so the panel ends fully collapsed.
		if (now - host.lastAnimTime > 1 || value == 0) {
			host.lastAnimTime = now;
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params.leftMargin = (int)host.activity.spacePanel.getX();
			// Holds the bottom at y + h: with y 300 and h 500, a value of 200 gives top 600 and
			// height 200, still ending at 800.
			params.topMargin = y + (h - value);				
			params.height = value;
			host.activity.spacePanel.setLayoutParams(params);
			host.activity.spacePanel.invalidate();
		}
		// On the last tick onScrollFinished records state 2 and sets busy, so changeState accepts
		// requests again.
		if (value == 0) {
			host.onScrollFinished();
			host.activity.titleBackground.setAlpha(0.0f);
		}
	}
}
