/*
 * On a long press of a work row, shows a two-button dialog. The first button runs
 * DeleteClickListener2, which shares the item, and the second runs DeleteConfirmListener3, which
 * deletes it by position. Both get this listener so they can reach the adapter.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.CommonUtils;

class WorkItemLongClickListener implements View.OnLongClickListener {

    private final ShareModel model;
    /**
     * Row index captured when the listener is built and handed on to the delete button unchanged.
     */
    private final int position;
	final ColleagueWorkListAdapter adapter;
    
    WorkItemLongClickListener(ColleagueWorkListAdapter parent,ShareModel model,
    		int position){
    	this.adapter = parent;
    	this.model = model;
    	this.position = position;
    }
    
    @Override
    public boolean onLongClick(View v) {
        CommonUtils.showTwoButtonDialog(adapter.activity, "分享", "删除",
            new DeleteClickListener2(this,model),
            new DeleteConfirmListener3(this,position,model));
        // Returning true consumes the long press, so the row's click does not also fire.
        return true;
    }
}
