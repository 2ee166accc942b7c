/*
 * Runs on the handler after the server accepts the job types. It hides the loading dialog, shows a
 * success toast, rebuilds the selection text and copies it into ActivityMain and the cached user.
 * It then returns the text under default_input with result code 2 and finishes.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

class OccTypeSaveSuccessTask implements Runnable {
    final OccTypeSaveCallback callback;
    
    OccTypeSaveSuccessTask(OccTypeSaveCallback saveCallback) {
    	super();
        callback = saveCallback;
    }

    @Override
	public void run() {
        if (!callback.activity.isFinishing()) {
            CommonUtils.dismissLoading();
            Toast.makeText(callback.activity, "\u4FDD\u5B58\u6210\u529F\uFF01", Toast.LENGTH_SHORT).show();
            // The text is rebuilt from the current check states rather than reusing the value that
            // was sent.
            callback.activity.selectionText = callback.activity.buildSelection();
            ActivityMain.jobTypes = callback.activity.selectionText;
            UserManager.getInstance().getUser().pfjobtypes = callback.activity.selectionText;
            Intent intent = new Intent(callback.activity, ActivityInfoSelect.class);
            intent.putExtra("default_input", callback.activity.selectionText);
            callback.activity.setResult(2, intent);
            callback.activity.finish();
        }
    }
}
