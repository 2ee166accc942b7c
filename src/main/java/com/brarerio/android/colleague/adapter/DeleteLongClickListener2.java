/*
 * Handles a long press on a notice row by asking the user to confirm deletion; only the confirm
 * button has a callback, so only it leads on to DeleteConfirmCallback.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.NotifyModel;
import com.brarerio.android.colleague.util.CommonUtils;

class DeleteLongClickListener2 implements View.OnLongClickListener {
	final NoticeAdapter adapter;
	private final NotifyModel notify;
	private final int position;

	DeleteLongClickListener2(NoticeAdapter adapter, NotifyModel notify, int position) {
		this.adapter = adapter;
		this.notify = notify;
		this.position = position;
	}
	
	@Override
	public boolean onLongClick(View arg0) {
		CommonUtils.showActionDialog(adapter.activity, null, "确认删除？", true, true, "确定", "取消", new DeleteConfirmCallback(this, notify, position), null);
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}
}
