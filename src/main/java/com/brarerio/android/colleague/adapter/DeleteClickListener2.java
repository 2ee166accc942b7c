/*
 * First button of the long-press dialog: it calls the adapter's share with the adapter's activity
 * and this item's model, then dismisses the dialog.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.CommonUtils;

class DeleteClickListener2 implements View.OnClickListener {

	final WorkItemLongClickListener parent;
	private final ShareModel model;
	
	DeleteClickListener2(WorkItemLongClickListener parent, ShareModel model){
		this.parent = parent;
		this.model = model;
	}
	@Override
	public void onClick(View v) {
		parent.adapter.share(parent.adapter.activity,model);
		CommonUtils.dismissAlert();
	}

}
