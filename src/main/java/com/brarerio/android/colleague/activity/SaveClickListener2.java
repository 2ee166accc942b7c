package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.View;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Save-button handler for the selection screen. It takes the activity's selected value, shows a
 * loading indicator and sends it as a single-field update. The activity's saveListener receives
 * the outcome.
 */
class SaveClickListener2 implements View.OnClickListener {

	final ActivityInputSelWithCustom owner;
	
	SaveClickListener2(ActivityInputSelWithCustom activityInputSelWithCustom) {
		owner = activityInputSelWithCustom;
	}

	@Override
	public void onClick(View v) {
		if(!owner.isFinishing()){
			String input = owner.getSelectedValue();
			CommonUtils.showLoading((Context) owner,"保存中...");
			UserManager.getInstance().updateSingleField(owner.fieldName, input, owner.saveListener);
		}
	}
}
