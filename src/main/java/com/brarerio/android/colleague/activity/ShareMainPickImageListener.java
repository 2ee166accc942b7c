/*
 * Click handler that builds a new ImagePicker on the main share activity, replacing any earlier
 * one, then starts picking with a ShareMainImageSelectedCallback that receives the result.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ShareMainPickImageListener implements View.OnClickListener
{
	final ActivityTeacherShareMain activity;
	ShareMainPickImageListener(ActivityTeacherShareMain activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) 
	{
		activity.imagePicker = new ImagePicker(activity, true, 184, 136, 23, 17);
		activity.imagePicker.pickImage(new ShareMainImageSelectedCallback(this));
	}
}
