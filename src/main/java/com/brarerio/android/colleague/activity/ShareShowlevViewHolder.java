/*
 * Per-row cache of the title and check views, which ShareShowlevAdapter keeps in each row view's
 * tag.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ShareShowlevViewHolder 
{
	final ActivityTeacherShareShowlev activity;
	ShareShowlevViewHolder(ActivityTeacherShareShowlev activity)
	{
		this.activity = activity;
	}
	TextView title;
	ImageView check;
}
