/*
 * Fades the splash title and subtitle in together by attaching one shared Animation to both views.
 */
package com.brarerio.android.colleague.activity;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

/**
 * Fade in the splash views
 *
 */
class SplashFadeInTask implements Runnable{
	final ActivityOpenAndSplash activity;

	SplashFadeInTask(ActivityOpenAndSplash activityOpen) {
		activity = activityOpen;
	}
	@Override
	public void run() {

		// Alpha rises from 0 to 1 linearly over 900 ms, and fill-after keeps both views fully
		// opaque once it ends.
		Animation animation = new AlphaAnimation(0.0F, 1.0F);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(900L);
		animation.setFillAfter(true);
		activity.titleView.setAnimation(animation);
		activity.subtitleView.setAnimation(animation);

	}
}
