/*
 * Shows the splash layout, then uses a Handler on the main thread to run
 * SplashToInstructionRunnable 3000 ms later, which moves on to the instruction screen.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.brarerio.android.colleague.R;

/**
 * Splash that moves on to the instruction screen after a short while.
 */
public class ActivitySplashScreen extends FragmentActivity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		handler.postDelayed(new SplashToInstructionRunnable(this), 3000);
	}
}
