/*
 * Row click handler that passes the tapped position, and the OccTypeViewHolder that OccTypeAdapter
 * stored as the row's tag, to the activity's toggleItem.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;

class OccTypeItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ActivityInfoSelectOcctype activity;
    
    OccTypeItemClickListener(ActivityInfoSelectOcctype occtype) {
    	super();
        activity = occtype;
    }

    @Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
    	OccTypeViewHolder occtypeviewholder = (OccTypeViewHolder)view.getTag();
    	activity.toggleItem(i, occtypeviewholder);
    }
}
