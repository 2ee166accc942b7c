/*
 * Row click handler that SpaceAdapter.bindJobItem attaches to job rows. When owner.currentUid
 * still holds -1, a click sets it to the uid of the user UserManager holds, and later clicks keep
 * that value. Constant-first comparisons let fx_distype be null without throwing.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.SpaceShareModel;

class ShareOpenClickListener implements View.OnClickListener {
	private final SpaceShareModel shareModel;
	final SpaceAdapter owner;

	ShareOpenClickListener(SpaceAdapter rthis, SpaceShareModel model) {
		owner = rthis;
		shareModel = model;
	}

	@Override
	public void onClick(View v) {
		if ("04".equals(shareModel.fx_distype) || "05".equals(shareModel.fx_distype)) {
			String url = shareModel.fx_linkurl;
		} else if ("01".equals(shareModel.fx_distype) || "02".equals(shareModel.fx_distype) || "03".equals(shareModel.fx_distype)) {
			String url = shareModel.fx_url;
		}
		if (owner.currentUid == -1) {
			owner.currentUid = UserManager.getInstance().getUser().uid;
		}
	}
}
