/*
 * Runnable run on the UI thread after a failed school save. It hides the loading dialog and toasts
 * the failure payload turned into text through StringBuilder, so a non-String payload still shows.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class SchoolErrorTask implements Runnable {
    final SchoolSaveCallback callback;
    private final Object message;
    
    SchoolErrorTask(SchoolSaveCallback saveCallback, Object obj) {
    	super();
    	callback = saveCallback;
        message = obj;
    }

    @Override
	public void run() {
        CommonUtils.dismissLoading();
        Toast.makeText(callback.activity, (new StringBuilder()).append(message).toString(), Toast.LENGTH_SHORT).show();
    }
}
