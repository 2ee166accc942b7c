/*
 * Runs after the user confirms a deletion. It sends the current user's auth id and the item's news
 * id to UserManager.updateDelflgMyshare and hands the outcome to DeleteRequestCallback together
 * with the row position.
 */
package com.brarerio.android.colleague.adapter;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.DataCallback;

class DeleteConfirmCallback2 implements DataCallback{
	private final ShareModel model;
	private final int position;
	/**
	 * Kept so that DeleteRequestCallback can reach the adapter through parent.adapter.
	 */
	final DeleteClickListener parent;
	
	DeleteConfirmCallback2(DeleteClickListener parent, ShareModel model, int position) {
		this.parent = parent;
		this.model = model;
		this.position = position;
	}

	@Override
	public void onResult(Object data) {
		
		RequestParams params = new RequestParams();
		params.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		params.put("newid", model.getNewid());
		
		CommonUtils.release(parent.adapter.activity);
		
		if (CurrentUser.getInstance().getUser().getRoleid().equals("99")) {
		
		}
		// The request result goes to DeleteRequestCallback, which dismisses the loading indicator
		// in both outcomes.
		UserManager.getInstance().updateDelflgMyshare(params, true, new DeleteRequestCallback(this, position));
	}
}
