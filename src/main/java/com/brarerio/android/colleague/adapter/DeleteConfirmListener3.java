/*
 * Second button of the long-press dialog: it asks the adapter to delete the item at the captured
 * position, passing the model's getNewid value, then dismisses the dialog.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.CommonUtils;

class DeleteConfirmListener3 implements View.OnClickListener {
	final WorkItemLongClickListener parent;
	private final int position;
	private final ShareModel model;
	
	DeleteConfirmListener3(WorkItemLongClickListener parent,int position,
			ShareModel model){
		this.parent = parent;
		this.position = position;
		this.model = model;
	}
	@Override
	public void onClick(View v) {
		parent.adapter.delete(position,model.getNewid());
		CommonUtils.dismissAlert();
	}

}
