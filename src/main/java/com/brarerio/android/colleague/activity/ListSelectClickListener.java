/*
 * Click handler for a ListSelectField that opens ActivityInputWithSel for a result with request
 * code 1. It passes the title, field name and hint, and sends the field's defaultValue rather than
 * its displayed value.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.data.UserManager;

class ListSelectClickListener implements View.OnClickListener{

	private final BaseActivity activity;
	final ListSelectField field;
	ListSelectClickListener(ListSelectField field, BaseActivity activity){
		this.field = field;
		this.activity = activity;
	}
	
	public void onClick(View v) {
		if(activity.isFinishing()) return;
		//跳转到带列表的详细内容输入
        if(field.fieldName.equals("profession") && Integer.parseInt(UserManager.getInstance().getUser().professionsflg) >= 2 &&
                !UserManager.getInstance().getUser().whitelist.equals("01")){
			// Shown instead of the input screen when the field is "profession", the user's
			// professionsflg parses to 2 or more and whitelist is not "01".
			Toast.makeText(MyApplication.getInstance().getApplicationContext(),"您已经修改过，不能再次修改",Toast.LENGTH_LONG).show();

        }else{
			activity.mode = 5;
			Intent intent = new Intent(activity, ActivityInputWithSel.class);
			intent.putExtra("title", field.title);
			intent.putExtra("input_field_name", field.fieldName);
			intent.putExtra("default_input", field.defaultValue);
			intent.putExtra("hint", field.hint);
			activity.startActivityForResult(intent, 1);
		}
	}
}
