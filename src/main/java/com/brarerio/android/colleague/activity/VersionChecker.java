package com.brarerio.android.colleague.activity;

import com.umeng.update.UmengUpdateAgent;

/**
 * Asks the update service whether a newer version is out; the service offers it to the user.
 */
class VersionChecker {
	final ActivityMain activity;

	VersionChecker(ActivityMain activity) {
		this.activity = activity;
	}

	void initialize() {
		UmengUpdateAgent.update(activity);
	}
}
