/*
 * Posted from DateSaveCallback.onSuccess. Unless the activity is finishing, it dismisses the
 * loading indicator and toasts a fixed success message.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class DateSaveSuccessRunnable implements Runnable{
	final DateSaveCallback callback;
	DateSaveSuccessRunnable(DateSaveCallback callback){
		this.callback = callback;
	}
	public void run(){
		if(callback.field.activity.isFinishing()) return;
		CommonUtils.dismissLoading();
		Toast.makeText(callback.field.activity, "保存成功！", Toast.LENGTH_SHORT).show();
	}
}
