/*
 * On the UI thread after a failed subscription change, closes the loading dialog and shows the
 * adapter's failure text followed by the result.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class SubscribeFailRunnable implements Runnable {

	final SubscribeCallback callback;
	private final Object result;
	
	SubscribeFailRunnable(SubscribeCallback callback,
			Object result){
		this.callback = callback;
		this.result = result;
	}

	@Override
	public void run() {
		CommonUtils.dismissLoading();
		// toastMessage is the text set by updateSubscription for this request, for example 订阅失败
		// when subscribing.
		Toast.makeText(this.callback.adapter.activity, this.callback.adapter.toastMessage + result.toString(),
				Toast.LENGTH_LONG).show();
	}
}
