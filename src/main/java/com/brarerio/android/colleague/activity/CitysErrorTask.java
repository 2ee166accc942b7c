/*
 * Runnable posted to the activity's handler after a failed save. Unless the activity is finishing,
 * it hides the loading dialog and shows the constructor's message in a short toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class CitysErrorTask implements Runnable {
    final CitysSaveCallback callback;
    private final String message;
    
    CitysErrorTask(CitysSaveCallback saveCallback, String s) {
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
