/*
 * Runs once the user confirms the dialog opened by ShareListFragment.confirmDelete. It keeps the
 * share's sfrm name and sid from the long-pressed row. For type 1 it sends them through
 * UserManager.findAuthList, with the fragment's shareRequester as the listener. Any other type is
 * ignored.
 */
package com.brarerio.android.colleague.activity;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.DataCallback;

class DeleteConfirmCallback implements DataCallback {
	DeleteConfirmCallback(final ShareListFragment owner, final int type,
			final String name, final int id) {
		this.owner = owner;
		this.type = type;
		this.name = name;
		this.id = id;
	}

	final ShareListFragment owner;

	@Override
	public void onResult(Object data) {
		// Only type 1 acts, and every long-click handler shown passes 1.
		switch (type) {
		case 1:
			// The keys sfrm and sid carry the name and id taken from the long-pressed share.
			RequestParams params = new RequestParams();
			params.put("sfrm", name);
			params.put("sid", id);
			UserManager.getInstance().findAuthList(params, owner.shareRequester);
			break;
		default:
			break;
		}
	}

	private final int type;

	private final String name;

	private final int id;
}
