/*
 * Handles the confirm choice of the dialog built by ShareListAdapter.confirmCancelPraise. It
 * passes the stored model and row holder back to ShareListAdapter.cancelPraise, so that row's icon
 * and praise count revert.
 */
package com.brarerio.android.colleague.adapter;

import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.DataCallback;

class CancelPraiseConfirmCallback implements DataCallback{
	private final ShareModel model;
	final ShareListAdapter adapter;
	private final ShareViewHolder holder;
	
	CancelPraiseConfirmCallback(ShareListAdapter adapter, ShareModel model, ShareViewHolder holder) {
		this.adapter = adapter;
		this.model = model;
		this.holder = holder;
	}

	@Override
	public void onResult(Object data) {
		adapter.cancelPraise(model, holder);
	}
}
