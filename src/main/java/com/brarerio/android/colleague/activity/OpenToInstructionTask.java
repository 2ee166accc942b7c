/*
 * Runnable that starts ActivityInstruction and finishes ActivityOpenAndSplash, so Back cannot
 * return to the splash; it runs without any finishing check.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;

/**
 * Open To Instruction Page
 *
 */
class OpenToInstructionTask implements Runnable {
	final ActivityOpenAndSplash activity;

	OpenToInstructionTask (ActivityOpenAndSplash activityOpen) {
		activity = activityOpen;
	}

	@Override
	public void run() {
		Intent intent = new Intent(activity, ActivityInstruction.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
