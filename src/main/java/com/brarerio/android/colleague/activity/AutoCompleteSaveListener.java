/*
 * Handles the save click on the autocomplete screen. It resolves the typed school name to a code
 * through the activity's lookup. It then returns the result to the caller, saves at once, or asks
 * for confirmation first. Saves go through UserManager.updateUserField with the activity's
 * callback, which receives the outcome.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

class AutoCompleteSaveListener implements View.OnClickListener {
	final ActivityInputAutoComplete activity;

	AutoCompleteSaveListener(ActivityInputAutoComplete autoCompleteActivity) {
		this.activity = autoCompleteActivity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			String schName = activity.inputView.getText().toString().trim();
			String schId = activity.lookup.getCodeByName(schName);
			// A name with no code in the lookup falls back to the fixed code "00000".
			if(schId == null) schId = "00000";

			if(activity.relatedMode){
				// For "关联院校" nothing is sent. The position, name and code go back to the caller
				// with result code 111, and the activity closes.
				if(activity.inputType.equals("关联院校")) {
					Intent intent = new Intent();
			        intent.putExtra("position", activity.position);
			        intent.putExtra("school_name", schName);
			        intent.putExtra("school_id", schId);
			        activity.setResult(111, intent);
			        activity.finish();
			        return;
				}
				// Other related-mode inputs save at once, with no confirmation dialog and without
				// storing the name in AppConfig.
				CommonUtils.showLoading((Context) activity, "保存中...");
				UserManager.getInstance().updateUserField(
						activity.fieldName, schId, activity.callback, "school", schName, activity.relatedMode);
				return;
			}

			// Any whitelist value other than "01" shows a confirmation dialog. The save itself is
			// done by SchoolChangeConfirmCallback, which is handed to that dialog with the code
			// and name captured now.
			if(!UserManager.getInstance().getUser().whitelist.equals("01")) {
				CommonUtils.showActionDialog(activity, null, "您只有一次修改毕业院校的机会，确定修改？", true, true, "确定",
					"取消", new SchoolChangeConfirmCallback(AutoCompleteSaveListener.this, schId, schName), null);
			} else {
				// whitelist 为 "01" 时不限制修改院校次数
				CommonUtils.showLoading((Context) activity, "保存中...");
				UserManager.getInstance().updateUserField(
						activity.fieldName, schId, activity.callback, "school", schName, activity.relatedMode);
				// 保存
				AppConfig.saveSchoolName(activity.getApplicationContext(), schName);
			}
		}
	}
}
