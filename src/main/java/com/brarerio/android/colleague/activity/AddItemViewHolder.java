/*
 * Row holder for the list's last row, the custom entry. On top of the title and checkbox from
 * ItemViewHolder2, it keeps that row's text field and the container wrapped around it.
 */
package com.brarerio.android.colleague.activity;

import android.widget.EditText;
import android.widget.RelativeLayout;

class AddItemViewHolder extends ItemViewHolder2{
	EditText inputView;
	RelativeLayout inputContainer;
	final ActivityInputSelWithCustom owner11;
	
	AddItemViewHolder(ActivityInputSelWithCustom activityInputSelWithCustom) {
		super(activityInputSelWithCustom);
		owner11 = activityInputSelWithCustom;
	}
}
