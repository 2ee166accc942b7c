package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Runnable posted by SendMailCallback after a successful update. It dismisses loading, toasts
 * success, returns the typed text and field name as the result, and finishes. The extras use the
 * same keys as the local "mark"/"want" path of SendMailClickListener.
 */
class SendMailSuccessRunnable implements Runnable {

	final SendMailCallback owner;
	
	SendMailSuccessRunnable(SendMailCallback sendMailCallback) {
		owner = sendMailCallback;
	}

	@Override
	public void run() {
		if(!owner.owner.isFinishing()){
			CommonUtils.dismissLoading();
			Toast.makeText(owner.owner, "保存成功！", Toast.LENGTH_SHORT).show();
			String input = owner.owner.inputView.getText().toString();
			Intent data = new Intent();
			data.putExtra("default_input", input);
			data.putExtra("input_field_name", owner.owner.fieldName);
			owner.owner.setResult(Activity.RESULT_OK, data);
			owner.owner.finish();
		}
	}
}
