/*
 * Click handler for a TextItem. Unless the activity is finishing, it sets the activity's mode and
 * opens ActivityInput for a result with request code 1, passing the title, field name, current
 * value and needHtml flag.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class TextInputClickListener implements View.OnClickListener{
	private final BaseActivity activity;
	final TextItem textField;
	TextInputClickListener(TextItem textField, BaseActivity activity){
		this.textField = textField;
		this.activity = activity;
	}
	
	public void onClick(View v) {
		if(activity.isFinishing()) return;
		//进入字段描述填写界面
		//跳转到ActivityInput进行详述编辑
		activity.mode = 2;
		Intent intent = new Intent(activity, ActivityInput.class);
		intent.putExtra("title", textField.title);
		intent.putExtra("input_field_name", textField.fieldName);
		intent.putExtra("default_input", textField.value);
		intent.putExtra("need_html", textField.needHtml);
		activity.startActivityForResult(intent, 1);
	}
}
