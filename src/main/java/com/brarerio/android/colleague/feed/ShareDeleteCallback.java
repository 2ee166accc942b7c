/*
 * Runs after the count update that follows a posted comment. On success it finds the share by its
 * id and calls applyShareChange on the non-cache path, which adds one to the comment count because
 * actionType is still 1. Failures are ignored.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.ShareModel;

class ShareDeleteCallback implements ResultListener {

	final ShareListFragment fragment;

	private final ShareModel selectedModel;

	ShareDeleteCallback(ShareListFragment fragment, ShareModel selectedModel) {
		this.fragment = fragment;
		this.selectedModel = selectedModel;
	}

	@Override
	public void onSuccess(Object result) {
		// An index of -1, when the share is no longer listed, makes applyShareChange do nothing.
		int index = fragment.findShareIndex(selectedModel.getNewid());
		fragment.applyShareChange(index, 2, 0, 0, false, 1);
	}

	@Override
	public void onFailure(Object result) {
	}
}
