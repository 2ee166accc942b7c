package com.brarerio.android.colleague.activity;

import android.os.AsyncTask;

class AutoScrollTask extends AsyncTask<Void, Void, Void> {

	final ActivityInstruction owner;
	
	AutoScrollTask(ActivityInstruction activityInstruction) {
		owner = activityInstruction;
	}

	@Override
	protected Void doInBackground(Void... params) {
		while (!isCancelled()) {
			// 当停留时候不需要定时
			if (!owner.isDragging) {
				try {
					// Advances about once every 1.8 seconds while the user is not dragging.
					Thread.sleep(1800);
					if (owner == null || owner.isFinishing()) {
						// don't do anything.
					} else {
						publishProgress();// 调用此方法通知onProgressUpdate
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Void... values) {
		super.onProgressUpdate(values);
		// Runs on the UI thread, advancing currentItem by one and moving the pager to it.
		owner.viewPager.setCurrentItem(++owner.currentItem,true);
	}
}
