/*
 * After a successful job save, hides the loading indicator and shows a success toast. It then
 * records the input text and selection on the activity and returns them as RESULT_OK before
 * finishing.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class JobSaveSuccessRunnable implements Runnable {
		final JobCallback callback;

		JobSaveSuccessRunnable(JobCallback callback) {
			this.callback = callback;
		}

		@Override
		public void run() {
			if (!callback.activity.isFinishing()) {
				CommonUtils.dismissLoading();
				Toast.makeText(callback.activity, "保存成功！", Toast.LENGTH_SHORT).show();
				// savedValue and selectedText are read again here, then returned as default_input
				// and value_2 alongside their keys in input_field_name and field_2.
				callback.activity.savedValue = callback.activity.inputView.getText().toString();
				callback.activity.selectedText = callback.activity.collectSelected();
				Intent intent = new Intent(callback.activity, ActivityMyInfo.class);
				intent.putExtra("default_input", callback.activity.savedValue);
				intent.putExtra("input_field_name", callback.activity.fieldName);
				intent.putExtra("value_2", callback.activity.selectedText);
				intent.putExtra("field_2", callback.activity.extraKey);
				callback.activity.setResult(Activity.RESULT_OK, intent);
				callback.activity.finish();
			}
		}
	}
