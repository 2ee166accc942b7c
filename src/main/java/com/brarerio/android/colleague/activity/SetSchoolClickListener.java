/*
 * Opens ActivitySetSchool from the teacher profile form with status_type 0;
 * SetSchoolStatusClickListener opens the same screen with 1.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class SetSchoolClickListener implements View.OnClickListener {
	final ActivityFillInfoTeacher activity;
	SetSchoolClickListener(ActivityFillInfoTeacher activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				ActivitySetSchool.class);
		intent.putExtra("status_type", 0);
		activity.startActivity(intent);
	}
}
