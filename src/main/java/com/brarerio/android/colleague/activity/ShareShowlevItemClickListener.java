/*
 * Row tap handler for the ActivityTeacherShareShowlev list. Tapping a String entry, which is the
 * select-all row, flips the shared "_showlev" value between "01" and "02" and redraws the list.
 * Tapping any other row selects department position - 1.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;

import com.brarerio.android.colleague.data.ShareNavigator;

class ShareShowlevItemClickListener implements AdapterView.OnItemClickListener 
{
	final ActivityTeacherShareShowlev activity;
	ShareShowlevItemClickListener(ActivityTeacherShareShowlev activity)
	{
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) 
	{
		if(activity.options.get(position) instanceof String) 
		{
			// Any value other than "01" or "02" is left unchanged, but the list is still redrawn.
			if(ShareNavigator.getInstance().shareValues.get("_showlev").equals("01")) 
			{
				ShareNavigator.getInstance().shareValues.put("_showlev", "02");
			} 
			else if(ShareNavigator.getInstance().shareValues.get("_showlev").equals("02"))
			{
				ShareNavigator.getInstance().shareValues.put("_showlev", "01");
			}
			activity.adapter.notifyDataSetChanged();
		}
		else
		{
			activity.selectDepartment(position - 1);
		}
	}
}
