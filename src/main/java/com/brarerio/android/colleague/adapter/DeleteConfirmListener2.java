/*
 * Runs when the delete confirmation dialog opened by SpaceAdapter.confirmDelete reports a result.
 * For action 1 it sends the share's sfrm and sid to UserManager.findAuthList together with the
 * adapter's shared clickHandler. Before that it stores this row's position on the handler, so a
 * newer confirmation overwrites an older one's position. Other action values do nothing.
 */
package com.brarerio.android.colleague.adapter;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.SpaceShareModel;
import com.brarerio.android.colleague.util.DataCallback;

class DeleteConfirmListener2 implements DataCallback {
	private final int action;
	private final SpaceShareModel shareModel;
	private final int position;
	final SpaceAdapter owner;

	DeleteConfirmListener2(SpaceAdapter rthis, int action, SpaceShareModel shareModel, int pos) {
		owner = rthis;
		this.action = action;
		this.shareModel = shareModel;
		position = pos;
	}

	@Override
	public void onResult(Object result) {
		switch (action) {
			case 1:
				// 删除分享
				RequestParams params = new RequestParams();
				params.put("sfrm", shareModel.sfrm);
				params.put("sid", shareModel.sid);
				owner.clickHandler.position = position;
				UserManager.getInstance().findAuthList(params, owner.clickHandler);
				break;
		}
	}

}
