/*
 * Update listener for the controller's growth animation: each value becomes the space panel's
 * height and its top rises by the amount gained, keeping the bottom edge at startY plus
 * startHeight. It does nothing once the activity is finishing, and on the end value calls
 * onExpandEnd.
 */
package com.brarerio.android.colleague.data;

import android.animation.ValueAnimator;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

class SlideExpandListener implements ValueAnimator.AnimatorUpdateListener {
	
	final private int endValue;
	final private int startY;
	final private int startHeight;
	
	final JobSpaceSlideController host;
	
	SlideExpandListener (JobSpaceSlideController instance, int end, int y, int h) {
		host = instance;
		endValue = end;
		startY = y;
		startHeight = h;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// Returns before any layout once the activity is finishing, so onExpandEnd is not reached
		// and busy stays false for that run.
		if (host.activity.isFinishing()) return;
		final long now = System.currentTimeMillis();
		final int value = (Integer) animation.getAnimatedValue();
		if (now - host.lastAnimTime > 1 || value == endValue) {
			host.lastAnimTime = now;				 
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params.leftMargin = (int)host.activity.spacePanel.getX();
			// With startY 300, startHeight 800 and value 1000, top is 100 and height 1000, keeping
			// the bottom at 1100.
			params.topMargin = startY + (startHeight - value);
			params.height = value;
			host.activity.spacePanel.setLayoutParams(params);
			host.activity.spacePanel.invalidate();
		}
		if (value == endValue) {
			host.onExpandEnd();
		}
	}
}
