/*
 * Passes a tapped row's position to the activity's selectItem. The row view and id are ignored, so
 * selection depends on position alone.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;

class ShareCommunicateItemClickListener implements AdapterView.OnItemClickListener 
{
	final ActivityTeacherShareCommunicate activity;
	ShareCommunicateItemClickListener(ActivityTeacherShareCommunicate activity)
	{
		this.activity = activity;
	}
	@Override 
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		activity.selectItem(position);
	}
}
