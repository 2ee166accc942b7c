/*
 * Handles the cancel choice of the cancel-praise confirmation dialog by dismissing the alert,
 * leaving the praise icon and the shown count unchanged.
 */
package com.brarerio.android.colleague.adapter;

import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.DataCallback;

class CancelPraiseCancelCallback implements DataCallback{
	final ShareListAdapter adapter;
	
	CancelPraiseCancelCallback(ShareListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onResult(Object data) {
		CommonUtils.dismissAlert();
	}
}
