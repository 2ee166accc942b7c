/*
 * Starts saving the job selection. It shows the loading indicator, then sends the input view's
 * text and the selection from collectSelected through UserManager with the activity's callback.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.View;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

class JobSaveListener implements View.OnClickListener {
	final ActivityInputSelJob activity;

	JobSaveListener(ActivityInputSelJob activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			String subStr = activity.inputView.getText().toString();
			String mainValue = activity.collectSelected();
			CommonUtils.showLoading((Context) activity, "保存中...");
			// Without a field name, only the selection is saved, under extraKey. Otherwise the
			// text under fieldName and the selection under extraKey go in one call, with related
			// mode off.
			if (activity.fieldName == null || activity.fieldName.length() == 0) {
				UserManager.getInstance().updateSingleField(activity.extraKey, mainValue, activity.callback);
			} else {
				UserManager.getInstance().updateUserField(
						activity.fieldName, subStr, activity.callback, activity.extraKey, mainValue, false);
			}
		}
	}
}
