/*
 * Opens ActivitySetSchool from the teacher profile form with status_type 1; SetSchoolClickListener
 * opens the same screen with 0.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class SetSchoolStatusClickListener implements View.OnClickListener {
	final ActivityFillInfoTeacher activity;
	SetSchoolStatusClickListener(ActivityFillInfoTeacher activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				ActivitySetSchool.class);
		intent.putExtra("status_type", 1);
		activity.startActivity(intent);
	}
}
