/*
 * Handles the server reply to a notice delete. On success it removes the row at the stored
 * position from the adapter's items and refreshes the list; on failure it toasts the reply's text.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class DeleteResponseCallback implements ResultListener {
	final DeleteConfirmCallback owner;
	private final int position;

	DeleteResponseCallback(DeleteConfirmCallback owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onSuccess(Object obj) {
		// Loading is dismissed before the finished-activity check, so the dialog closes even when
		// the rest is skipped.
		CommonUtils.dismissLoading();
		if (CommonUtils.isActivityFinished(owner.owner.adapter.activity)) {
			return;
		}
		Toast.makeText(owner.owner.adapter.activity, "删除成功", Toast.LENGTH_SHORT).show();
		owner.owner.adapter.items.remove(position);
		owner.owner.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(Object obj) {
		CommonUtils.dismissLoading();
		if (CommonUtils.isActivityFinished(owner.owner.adapter.activity)) {
			return;
		}
		Toast.makeText(owner.owner.adapter.activity, obj.toString(), Toast.LENGTH_SHORT).show();
	}
}
