/*
 * Runs on the activity's handler after a successful save. It hides the loading indicator, shows a
 * success toast, sets the activity result and finishes. Related mode returns the field's code and
 * the school name with result code 2. Otherwise the name goes back as default_input with
 * RESULT_OK. In both cases onSaveResult receives the server result before finish.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

class AutoCompleteSuccessRunnable implements Runnable {
		final AutoCompleteCallback callback;
		private final Object result;

		AutoCompleteSuccessRunnable(AutoCompleteCallback callback, Object result) {
			this.callback = callback;
			this.result = result;
		}

		@Override
		public void run() {
			if (!callback.activity.isFinishing()) {
				CommonUtils.dismissLoading();
				Toast.makeText(callback.activity, "保存成功！", Toast.LENGTH_SHORT).show();
				Intent intent;
				if (callback.activity.relatedMode) { 
					String schName = callback.activity.inputView.getText().toString().trim();
					// The code is looked up again from the current input text, with the same
					// "00000" fallback as the save listener.
					String schId = callback.activity.lookup.getCodeByName(schName);
					if(schId == null) schId = "00000";
					intent = new Intent();
					intent.putExtra(callback.activity.fieldName, schId);
					intent.putExtra("school", schName);
					callback.activity.setResult(2, intent);
				} else {
					String schName = callback.activity.inputView.getText().toString().trim();
					intent = new Intent(callback.activity, ActivityMyInfo.class);
					intent.putExtra("default_input", schName);
					intent.putExtra("input_field_name", callback.activity.fieldName);
					// addEditSchoolCount is called on the current user only when the field name is
					// "schid".
					if(callback.activity.fieldName.equals("schid")) {
						UserManager.getInstance().getUser().addEditSchoolCount();
					}
					// The name is stored in AppConfig here too, not only when the save starts.
					AppConfig.saveSchoolName(callback.activity.getApplicationContext(), schName);
					callback.activity.setResult(Activity.RESULT_OK, intent);
				}
				callback.activity.onSaveResult(result);
				callback.activity.finish();
			}
		}
	}
