/*
 * Per-row cache of the title text and check icon views, which ShareCommunicateAdapter keeps in
 * each row view's tag.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ShareCommunicateViewHolder 
{
	final ActivityTeacherShareCommunicate activity;
	ShareCommunicateViewHolder(ActivityTeacherShareCommunicate activity)
	{
		this.activity = activity;
	}
	TextView title;
	ImageView check;
}
