/*
 * Finishes a delete request. Both outcomes dismiss the loading indicator. On success the row at
 * the stored position is removed from the adapter's items2 and the list is redrawn. On failure the
 * result object's text is shown as a toast.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class DeleteRequestCallback implements ResultListener {
	private final int position;
	final DeleteConfirmCallback2 parent;
	
	DeleteRequestCallback(DeleteConfirmCallback2 parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onSuccess(Object data) {
		CommonUtils.dismissLoading();
		// Skips the toast and the list change if the activity finished before the request
		// returned.
		if (!CommonUtils.isActivityFinished(parent.parent.adapter.activity)) {
			Toast.makeText(parent.parent.adapter.activity, "删除成功", Toast.LENGTH_SHORT).show();
			// Removing from items2 shrinks getCount, because getCount reads this same vector's
			// size.
			parent.parent.adapter.items2.remove(position);
			parent.parent.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFailure(Object data) {
		CommonUtils.dismissLoading();
		if (!CommonUtils.isActivityFinished(parent.parent.adapter.activity)) {
			Toast.makeText(parent.parent.adapter.activity, data.toString(), Toast.LENGTH_SHORT).show();
		}
	}
}
