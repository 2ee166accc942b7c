package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Runnable posted by SaveCallback after a successful save. It updates the cached user, dismisses
 * loading, toasts success and returns the new value to the caller through the activity result
 * before finishing.
 */
class SaveSuccessRunnable2 implements Runnable {

	final SaveCallback owner;
	
	SaveSuccessRunnable2(SaveCallback saveCallback) {
		owner = saveCallback;
	}

	@Override
	public void run() {
		if(!owner.owner.isFinishing()){
			// For the profession field, professionsflg must hold a decimal integer string, and it
			// is incremented by one. For example, "0" becomes "1".
			if(owner.owner.fieldName.equals("profession")){
				User user1 = UserManager.getInstance().getUser();
				user1.professionsflg = new StringBuilder(String.valueOf(Integer.parseInt(user1.professionsflg)+1)).toString();
			}
			CommonUtils.dismissLoading();
			Toast.makeText(owner.owner, "保存成功！", Toast.LENGTH_SHORT).show();
			String value = owner.owner.inputView.getText().toString();
			// The result intent carries the typed text and field name. The user's professions
			// value is added only when a user is cached.
			Intent data = new Intent(owner.owner, ActivityMyInfo.class);
			data.putExtra("default_input", value);
			data.putExtra("input_field_name", owner.owner.fieldName);
			
			User u = UserManager.getInstance().getUser();
			if(u != null) {
				data.putExtra("value_2", u.professions);
				data.putExtra("field_2", "professions");
			}
			owner.owner.setResult(Activity.RESULT_OK, data);
			owner.owner.finish();
		}
	}
}
