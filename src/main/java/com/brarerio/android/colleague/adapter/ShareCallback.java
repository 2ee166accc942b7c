/*
 * ShareSDK PlatformActionListener bound to one ShareModel of ShareListAdapter2. Only a completed
 * share has an effect: it passes the model to the owner's itemActionHandler with action code 3.
 * Cancel and error callbacks do nothing.
 */
package com.brarerio.android.colleague.adapter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.brarerio.android.colleague.model.ShareModel;

import java.util.HashMap;

class ShareCallback implements PlatformActionListener {
	final ShareListAdapter2 owner;
	private ShareModel shareModel;

	public ShareCallback(ShareListAdapter2 rthis, ShareModel shareModel) {
		owner = rthis;
		this.shareModel = shareModel;
	}

	@Override
	public void onCancel(Platform platform, int action) {

	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		owner.itemActionHandler.onActionSelected(shareModel, 3);
	}

	@Override
	public void onError(Platform platform, int action, Throwable error) {

	}

}
