/*
 * Click handler for one row of ActivityInfoSelect: it flips the Boolean stored at its fixed
 * position in the activity's checkStates list, then asks the activity to redraw so the row shows
 * the new state.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class CheckToggleListener implements View.OnClickListener {
    final ActivityInfoSelect activity;
    private int position;
    
    public CheckToggleListener(ActivityInfoSelect select, int i) {
    	super();
        activity = select;
        position = i;
    }

    @Override
	public void onClick(View v) {
        Boolean flag = (Boolean)activity.checkStates.get(position);
        activity.checkStates.set(position, Boolean.valueOf(!flag.booleanValue()));
        activity.refreshView();
    }
}
