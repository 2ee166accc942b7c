/*
 * Handles the save result for a new signature text in ActivityColleagueSignature. Loading is
 * dismissed first in both paths, even when the activity is already finished.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class SignatureSaveCallback implements ResultListener {

	final ActivityColleagueSignature signatureActivity;
	private final String description;

	SignatureSaveCallback(ActivityColleagueSignature activity,
			String description) {
		this.signatureActivity = activity;
		this.description = description;
	}

	@Override
	public void onSuccess(Object obj) {
		CommonUtils.dismissLoading();
		if (!CommonUtils.isActivityFinished(signatureActivity)) {
			// The text given to the constructor is written onto currentUser only on success, so a
			// failed save keeps the old signature.
			signatureActivity.currentUser.setDescrip(description);
			Toast.makeText(signatureActivity,
					signatureActivity.getResources().getString(R.string.success_modify_down), Toast.LENGTH_LONG)
					.show();
			// Result code 500 is set before finish so it reaches the caller's onActivityResult.
			signatureActivity.setResult(500);
			signatureActivity.finish();
		}
	}

	@Override
	public void onFailure(Object obj) {
		CommonUtils.dismissLoading();
		if (!CommonUtils.isActivityFinished(signatureActivity)) {
			Toast.makeText(signatureActivity, obj.toString(), Toast.LENGTH_LONG)
					.show();
		}
	}

}
