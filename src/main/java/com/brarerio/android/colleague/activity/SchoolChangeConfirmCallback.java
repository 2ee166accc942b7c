/*
 * Performs the school save when the change dialog from AutoCompleteSaveListener reports back. It
 * shows the loading indicator, sends the code and name through UserManager with the activity's
 * callback, and stores the name in AppConfig. The code and name were captured when the dialog
 * opened, so later edits to the input do not change what is saved.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.DataCallback;

class SchoolChangeConfirmCallback implements DataCallback {
	final AutoCompleteSaveListener callback;
	private final String schId;
	private final String schName;

	SchoolChangeConfirmCallback(AutoCompleteSaveListener callback, String schId, String schName) {
		this.callback = callback;
		this.schId = schId;
		this.schName = schName;
	}

	@Override
	public void onResult(Object hideErrorToast) {
		CommonUtils.showLoading((Context) callback.activity, "保存中...");
		UserManager.getInstance().updateUserField(
				callback.activity.fieldName, schId, callback.activity.callback, "school", schName, callback.activity.relatedMode);
		AppConfig.saveSchoolName(callback.activity.getApplicationContext(), schName);
	}
}
