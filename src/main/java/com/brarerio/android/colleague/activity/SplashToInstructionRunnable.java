/*
 * Moves from the splash screen to ActivityInstruction and finishes the splash so it leaves the
 * back stack. Nothing happens when the splash is null or already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

class SplashToInstructionRunnable implements Runnable {
	final ActivitySplashScreen splashScreen;

	SplashToInstructionRunnable(final ActivitySplashScreen activity) {
		splashScreen = activity;
	}

	@Override
	public void run() {

		if (splashScreen != null && !splashScreen.isFinishing()) {
			WeakReference<ActivitySplashScreen> reference = new WeakReference<ActivitySplashScreen>(splashScreen);
			Intent intent = new Intent((Context) reference.get(), ActivityInstruction.class);
			splashScreen.startActivity(intent);
			splashScreen.finish();
		}
	}
}
