/*
 * Click handler for an AutoCompleteField. It sets the activity's mode and opens
 * ActivityInputAutoComplete for a result with request code 1, passing the title, register flag,
 * field name, current value and hint. The school field is the exception, once the user may no
 * longer change it.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.data.UserManager;

class AutoCompleteClickListener implements View.OnClickListener{

	private final BaseActivity activity;
	final AutoCompleteField field;
	AutoCompleteClickListener(AutoCompleteField field, BaseActivity activity){
		this.field = field;
		this.activity = activity;
	}
	
	public void onClick(View v) {

		if(activity.isFinishing()) return;
		//跳转到自动完成输入界面
		activity.mode = 3;

		//学校只允许修改有限次数，白名单用户不受限制
		if(field.fieldName.equals("schid") && Integer.parseInt(UserManager.getInstance().getUser().schidflg) >= 2 &&
				!UserManager.getInstance().getUser().whitelist.equals("01") ){
			// Reached only when fieldName is "schid", the user's schidflg parses to 2 or more and
			// whitelist is not "01". A whitelisted user goes on to the input screen whatever the
			// count.
			Toast.makeText(MyApplication.getInstance().getApplicationContext(),"您已经修改过，不能再次修改",Toast.LENGTH_LONG).show();
		}else{
			Intent intent = new Intent(activity, ActivityInputAutoComplete.class);
			intent.putExtra("title", field.title);
			intent.putExtra("is_register", field.isRegister);
			intent.putExtra("input_field_name", field.fieldName);
			intent.putExtra("default_input", field.value);
			intent.putExtra("hint", field.hint);
			activity.startActivityForResult(intent, 1);
		}
	}
}
