/*
 * Update listener for the controller's shrink animation: each animator value becomes the space
 * panel's height while its top moves down by the amount lost, so the bottom edge stays at startY
 * plus startHeight. It shares lastAnimTime throttling with the other listeners and calls
 * onCollapseEnd on the end value.
 */
package com.brarerio.android.colleague.data;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

class SlideCollapseListener implements ValueAnimator.AnimatorUpdateListener {
	final private int endValue;
	final private int startY;
	final private int startHeight;
	
	final JobSpaceSlideController host;
	
	SlideCollapseListener (JobSpaceSlideController instance, int end, int y, int h) {
		host = instance;
		endValue = end;
		startY = y;
		startHeight = h;
	}
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onAnimationUpdate(ValueAnimator animation) {
		final long now = System.currentTimeMillis();				
		final int value = (Integer) animation.getAnimatedValue();
		// The end value bypasses the throttle, so the final layout and onCollapseEnd happen on the
		// same tick.
		if (now - host.lastAnimTime > 1 || value == endValue) {
			host.lastAnimTime = now;				
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params.leftMargin = (int)host.activity.spacePanel.getX();
			// With startY 200, startHeight 1100 and value 900, top is 400 and height 900, so the
			// bottom stays at 1300.
			params.topMargin = startY + (startHeight - value);
			params.height = value;
			host.activity.spacePanel.setLayoutParams(params);
			host.activity.spacePanel.invalidate();
		}
		if (value == endValue) {
			host.onCollapseEnd();
		}
	}
}
