/*
 * Completes a successful registration on the handler's thread. It saves the typed account and
 * password, stores the reply string as user info, hides the loading indicator, shows a toast,
 * refreshes the session and closes ActivityRegNew.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.util.CommonUtils;

class RegisterSuccessTask implements Runnable {
	final RegisterCallback parent;
	private final String mmessage;
	RegisterSuccessTask(RegisterCallback parent, String message) {
		this.parent = parent;
		mmessage = message;
	}
	@Override
	public void run() {
		if(!parent.activity.isFinishing()) {
			// Read from the fields at run time, so edits made after submitting would be saved.
			String phone = parent.activity.accountEdit.getText().toString();
			String pwd = parent.activity.passwordEdit.getText().toString();
			AppConfig.saveAccount(parent.activity, true, phone, pwd);
			AppConfig.saveUserInfo(parent.activity, mmessage);
			CommonUtils.dismissLoading();

			// isModify only changes the toast text; every other step runs in both modes.
			if(parent.activity.isModify) Toast.makeText(parent.activity, "修改成功！", Toast.LENGTH_SHORT).show();
			else Toast.makeText(parent.activity, "注册成功！", Toast.LENGTH_SHORT).show();
			CommonUtils.refreshSession(parent.activity, true, false);
			// Finishing comes last so the steps above can still use the activity as their context.
			parent.activity.finish();
		}
	}
}
