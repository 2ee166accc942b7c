/*
 * Completes the fill-info flow after the profile request succeeds: it dismisses the loading
 * dialog, toasts success, copies the school view's text onto the current user, starts activation
 * or the main screen depending on needActive, then calls exitApp(false). All of this is skipped
 * once the screen is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

class FillInfoSuccessTask implements Runnable {
	final FillInfoRequestCallback callback;
	FillInfoSuccessTask(FillInfoRequestCallback callback) {
		this.callback = callback;
	}

	public void run() {
		if (callback.activity.isFinishing() == false) {
			CommonUtils.dismissLoading();
			Toast.makeText(callback.activity, "完善资料成功！",
					Toast.LENGTH_SHORT).show();
			UserManager.getInstance().getUser().school = callback.activity.schoolView.getText()
					.toString();
			if (callback.activity.needActive) {
				ActivityWelcome.ensureActive(callback.activity);
			} else {
				ActivityWelcome
						.startMain(
								callback.activity,
								false);
			}
			MyApplication.getInstance().exitApp(false);
		}
	}
}
