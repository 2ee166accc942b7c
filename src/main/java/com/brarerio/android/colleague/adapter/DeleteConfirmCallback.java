/*
 * Runs after the user confirms a notice delete. It sends the notice's newid with the current
 * user's authId to UserManager's delete-flag call, and hands the reply to a DeleteResponseCallback
 * that carries the row position so the row can be removed.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.NotifyModel;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.DataCallback;

class DeleteConfirmCallback implements DataCallback {
	final DeleteLongClickListener2 owner;
	private final NotifyModel notify;
	private final int position;

	DeleteConfirmCallback(DeleteLongClickListener2 owner, NotifyModel notify, int position) {
		this.owner = owner;
		this.notify = notify;
		this.position = position;
	}

	@Override
	public void onResult(Object obj) {
		RequestParams params = new RequestParams();
		params.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		params.put("newid", notify.getNewid());
		// The adapter's activity is reached through the long-click listener that created this
		// callback.
		CommonUtils.release((Context) owner.adapter.activity);
		UserManager.getInstance().updateDelflgNewsForNotices(params, new DeleteResponseCallback(this, position));
	}
}
