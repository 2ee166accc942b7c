/*
 * Finishes a successful activation on the handler's thread. It stores the credentials and the
 * returned user info, hides the loading indicator, shows a toast, refreshes the session and closes
 * ActivityRegNew.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.util.CommonUtils;

class ActivateSuccessTask implements Runnable {
	final ActivateCallback parent;
	private final String message;

	ActivateSuccessTask(ActivateCallback parent, String message) {
		this.parent = parent;
		this.message = message;
	}

	@Override
	public void run() {
		if (!parent.activity.isFinishing()) {
			// Phone and password are read from the fields when the task runs, not when the request
			// was sent.
			String phone = parent.activity.accountEdit.getText().toString();
			String pwd = parent.activity.passwordEdit.getText().toString();
			AppConfig.saveAccount(parent.activity, true, phone, pwd);
			AppConfig.saveUserInfo(parent.activity, message);
			CommonUtils.dismissLoading();

			// isModify only picks the toast text; the saving, session refresh and finish steps are
			// the same in both modes.
			if (parent.activity.isModify)
				Toast.makeText(parent.activity, "修改成功！", Toast.LENGTH_SHORT)
						.show();
			else
				Toast.makeText(parent.activity, "激活成功！", Toast.LENGTH_SHORT)
						.show();

			CommonUtils.refreshSession(parent.activity, true, false);
			parent.activity.finish();

		}
	}
}
