/*
 * Opens the delete confirmation dialog for a share row. ShareListAdapter.delete attaches this
 * listener only where the delete button is visible.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.CommonUtils;

class DeleteClickListener implements View.OnClickListener{
	private final ShareModel model;
	private final int position;
	final ShareListAdapter adapter;
	
	DeleteClickListener(ShareListAdapter adapter, ShareModel model, int position) {
		this.adapter = adapter;
		this.model = model;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String okLabel = "确定";
		String cancelLabel = "取消";
		String message = "确认删除？";
		// The row position captured at bind time travels through DeleteConfirmCallback2 to
		// DeleteRequestCallback, which removes that index from the list.
		DeleteConfirmCallback2 action2 = new DeleteConfirmCallback2(this, model, position);
		// Only the confirm action gets a callback; cancel passes null, so dismissing the dialog
		// deletes nothing.
		CommonUtils.showActionDialog(adapter.activity, null, message, true, true, okLabel, cancelLabel, action2, null);
	}
}
