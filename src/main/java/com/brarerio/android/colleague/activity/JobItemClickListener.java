/*
 * On a row click, takes the JobCheckViewHolder from the clicked view's tag and passes it with the
 * position to the activity's toggleItem.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;

class JobItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityInputSelJob activity;

	JobItemClickListener(ActivityInputSelJob activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		JobCheckViewHolder holder = (JobCheckViewHolder) view.getTag();
		activity.toggleItem(position, holder);
	}
}
