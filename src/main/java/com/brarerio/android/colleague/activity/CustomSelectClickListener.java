/*
 * Click handler for a StatusItem. Unless the activity is finishing, it sets the activity's mode
 * and opens ActivityInputSelWithCustom for a result with request code 1, passing the item's title,
 * field name and current value.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class CustomSelectClickListener implements View.OnClickListener{
	private final BaseActivity activity;
	final StatusItem field;
	CustomSelectClickListener(StatusItem field, BaseActivity activity){
		this.field = field;
		this.activity = activity;
	}
	
	public void onClick(View v) {
		if(activity.isFinishing()) return;
		//跳转到可自定义输入的选择界面
		activity.mode = 6;
		Intent intent = new Intent(activity, ActivityInputSelWithCustom.class);
		intent.putExtra("title", field.title);
		intent.putExtra("input_field_name", field.fieldName);
		intent.putExtra("default_input", field.value);
		activity.startActivityForResult(intent, 1);
	}
}
