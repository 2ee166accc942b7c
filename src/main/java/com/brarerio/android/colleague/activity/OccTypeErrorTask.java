/*
 * Runnable that OccTypeSaveCallback posts after a failed save. Unless the activity is finishing,
 * it hides the loading dialog and shows the constructor's message in a short toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class OccTypeErrorTask implements Runnable {
    final OccTypeSaveCallback callback;
    private final String message;
    
    OccTypeErrorTask(OccTypeSaveCallback saveCallback, String s) {
    	super();
    	callback = saveCallback;
        message = s;
    }

    @Override
	public void run() {
        if (!callback.activity.isFinishing()) {
            CommonUtils.dismissLoading();
            Toast.makeText(callback.activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
