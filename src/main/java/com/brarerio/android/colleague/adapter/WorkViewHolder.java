/*
 * Holds a work-list row's four text views and its row layout, together with the
 * ColleagueWorkListAdapter the row belongs to.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class WorkViewHolder{
	final ColleagueWorkListAdapter adapter;
	TextView nameText;
	TextView timeText;
	TextView contentText;
	TextView extraText;

	RelativeLayout rowLayout;
	
	WorkViewHolder(ColleagueWorkListAdapter parent){
		this.adapter = parent;
	}
}
