/*
 * Result listener for the server update started by HangYeSaveListener. It posts a success or error
 * task to the activity's handler and ignores results that arrive while the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class HangYeSaveCallback implements ResultListener {
    final ActivityInfoSelectHangYe activity;
    
    HangYeSaveCallback(ActivityInfoSelectHangYe ye) {
    	super();
        activity = ye;
    }


    @Override
	public void onSuccess(Object object) {
        if (!activity.isFinishing())
            activity.handler.post(new HangYeSaveSuccessTask(this));
    }

    @Override
	public void onFailure(Object object) {
        if (!activity.isFinishing()) {
            final String message = (String)object;
            activity.handler.post(new HangYeErrorTask(this, message));
        }
    }
}
