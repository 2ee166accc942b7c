/*
 * Hands a bitmap decoded off the UI thread to a BitmapCallback on the thread whose Looper created
 * this handler, together with the URL key it was built for.
 */
package com.brarerio.android.colleague.data;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class BitmapLoadHandler extends Handler {
	final BitmapLoader owner;
	private final BitmapCallback callback;
	private final String key;
	
	BitmapLoadHandler(BitmapLoader owner,BitmapCallback callback,String key) {
		this.owner = owner;
		this.callback = callback;
		this.key = key;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// msg.obj must hold a Bitmap or null, and a null value is passed on to the callback as it
		// is.
		Bitmap bitmap = (Bitmap)msg.obj;
		if(callback!=null) {
			callback.onBitmapLoaded(bitmap, key);
		}
		super.handleMessage(msg);
	}
}
