/*
 * Click handler for an InfoItem. Unless the activity is finishing, it sets the activity's mode and
 * opens ActivityInputSelJob for a result with request code 1, passing the title, field name, shown
 * value, and the secondary field name and its codes.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class JobSelectClickListener implements View.OnClickListener{
    private final BaseActivity activity;
	final InfoItem field;
	JobSelectClickListener(InfoItem field, BaseActivity activity){
		this.field = field;
		this.activity = activity;
	}
	public void onClick(View v) {
		if(activity.isFinishing()) return;

		//跳转到职位选择界面
		activity.mode = 7;
		Intent intent = new Intent(activity, ActivityInputSelJob.class);
		intent.putExtra("title", field.title);
		intent.putExtra("input_field_name", field.fieldName);
		intent.putExtra("default_input", field.value);
		intent.putExtra("field_2", field.secondaryField);
		intent.putExtra("value_2", field.secondaryValue);
		activity.startActivityForResult(intent,1);
	}
}
