/*
 * Shows the failure message after dismissing the loading indicator, checking again that
 * ActivityCollectPerson is not finishing, since time passes between post and run.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class CollectFailRunnable implements Runnable {

	final CollectCallback collectCallback;
	private final String msg;

	CollectFailRunnable(CollectCallback callback, String msg) {
		collectCallback = callback;
		this.msg = msg;
	}

	@Override
	public void run() {
		if (!collectCallback.personActivity.isFinishing()){
			CommonUtils.dismissLoading();
			Toast.makeText(collectCallback.personActivity, msg,
					0).show();
		}
	}

}
