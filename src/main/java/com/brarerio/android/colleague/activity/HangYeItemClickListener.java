/*
 * Row click handler that takes the HangYeViewHolder that HangYeAdapter stored as the row's tag and
 * passes it, with the row position, to the activity's toggleItem.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;

class HangYeItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ActivityInfoSelectHangYe activity;
    
    HangYeItemClickListener(ActivityInfoSelectHangYe ye) {
    	super();
        activity = ye;
    }

    @Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        HangYeViewHolder hangyeviewholder = (HangYeViewHolder)view.getTag();
        activity.toggleItem(i, hangyeviewholder);
    }
}
