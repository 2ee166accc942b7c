/*
 * Callback handed to the confirmation dialog that ConfirmSaveClickListener shows. It ignores the
 * dialog's result and runs the same save as that listener's direct path: it reads the text field,
 * shows a loading indicator and sends the single-field update with the activity's saveListener.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.DataCallback;

class ConfirmDialogCallback implements DataCallback {

	final ConfirmSaveClickListener owner;
	
	ConfirmDialogCallback(ConfirmSaveClickListener confirmSaveClickListener) {
		owner = confirmSaveClickListener;
	}

	@Override
	public void onResult(Object result) {
		String value = owner.owner.inputView.getText().toString();
		CommonUtils.showLoading((Context) owner.owner,"保存中...");
		UserManager.getInstance().updateSingleField(owner.owner.fieldName, value, owner.owner.saveListener);
	}
}
