/*
 * Submit handler for the text input activity, with three outcomes. With no field name it simply
 * closes. For "mark" and "want" it returns the text as the activity result without contacting the
 * server. For any other field it requires non-empty text and sends a single-field update with a
 * loading indicator.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

class SendMailClickListener implements View.OnClickListener {

	final ActivityInput_forSendMail owner;
	
	SendMailClickListener(ActivityInput_forSendMail activityInput_forSendMail) {
		owner = activityInput_forSendMail;
	}

	@Override
	public void onClick(View v) {
		if(!owner.isFinishing()){
			if (owner.fieldName == null || owner.fieldName.length() == 0) {
				owner.finish();
			}else if(owner.fieldName.equals("mark") || owner.fieldName.equals("want")) {
				String input = owner.inputView.getText().toString();
				Intent data = new Intent();
				data.putExtra("default_input", input);
				data.putExtra("input_field_name", owner.fieldName);
				owner.setResult(Activity.RESULT_OK, data);
				owner.finish();
			} else {
				String str = owner.inputView.getText().toString();
				// Empty input shows a prompt and returns before any loading indicator or request
				// starts.
				if (str == null || str.length() == 0) {
					Toast.makeText(owner, "请输入", Toast.LENGTH_LONG)
							.show();
					return;
				}
				CommonUtils.showLoading((Context) owner, "保存中...");
				UserManager.getInstance().updateSingleField(owner.fieldName, str,
					owner.saveListener);
			}
		}
	}
}
