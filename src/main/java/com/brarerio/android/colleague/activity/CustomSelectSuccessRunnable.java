/*
 * After a successful save, hides the loading indicator and shows a success toast. It then returns
 * the collected value with the field name as RESULT_OK and finishes the activity.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class CustomSelectSuccessRunnable implements Runnable {
		final CustomSelectCallback callback;

		CustomSelectSuccessRunnable(CustomSelectCallback callback) {
			this.callback = callback;
		}

		@Override
		public void run() {
			if (!callback.activity.isFinishing()) {
				CommonUtils.dismissLoading();
				Toast.makeText(callback.activity, "保存成功！", Toast.LENGTH_SHORT).show();

				// The value is read from collectValue when this runnable runs, not when save was
				// clicked.
				String defaultValue = callback.activity.collectValue();
				Intent intent = new Intent(callback.activity, ActivityMyInfo.class);
				intent.putExtra("default_input", defaultValue);
				intent.putExtra("input_field_name", callback.activity.fieldName);
				callback.activity.setResult(Activity.RESULT_OK, intent);
				callback.activity.finish();
			}
		}
	}
