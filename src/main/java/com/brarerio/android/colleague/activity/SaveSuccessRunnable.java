/*
 * After a successful single-field save, hides loading, shows a success toast, lets the activity
 * prepare its result and finishes; nothing happens if the activity is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class SaveSuccessRunnable implements Runnable {
	final InputCallback callback;

	SaveSuccessRunnable(InputCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		if (!callback.activity.isFinishing()) {
			CommonUtils.dismissLoading();
			Toast.makeText(callback.activity, "保存成功！", Toast.LENGTH_SHORT).show();
			callback.activity.prepareResult();
			callback.activity.finish();
		}
	}
}
