/*
 * Mirrors activity creation and destruction into MyApplication's activity list. Once registered as
 * lifecycle callbacks, each created activity is handed to addActivity and handed to removeActivity
 * again when it is destroyed, so the list follows the screens that are alive; the other callbacks
 * do nothing.
 */
package com.brarerio.android.colleague;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps every activity in the application's list while it lives, so exitApp also finishes the
 * screens that don't extend BaseActivity.
 */
class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
	final MyApplication application;

	ActivityLifecycleListener(MyApplication application) {
		this.application = application;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		application.addActivity(activity);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// Removing on destroy keeps finished screens out of the list that exitApp walks.
		application.removeActivity(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
