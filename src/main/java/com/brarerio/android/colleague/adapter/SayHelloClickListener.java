/*
 * Shows a loading dialog on a greeting tap and asks UserManager to load that entry's user by uid,
 * handing the result to the adapter's shared callback, which opens the job space.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.SayHelloModel;
import com.brarerio.android.colleague.util.CommonUtils;

class SayHelloClickListener implements View.OnClickListener {
	final SayHelloAdapter owner;
	private final SayHelloModel model;

	SayHelloClickListener(SayHelloAdapter owner, SayHelloModel model) {
		this.owner = owner;
		this.model = model;
	}

	@Override
	public void onClick(View arg0) {
		CommonUtils.showLoading(owner.getContext(), "数据查询中...");
		UserManager.getInstance().loadUserWithAuth(model.uid, owner.callback);
	}
}
