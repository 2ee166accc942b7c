/*
 * Save button handler for the multi-select screen. For the types eindustry and expjob it builds
 * the selection string. When a recordId is present it sends the string to UserManager.updatePfInfo
 * behind a loading dialog. Otherwise it stores the string in ActivityMain and AppConfig. Only the
 * server path leads to a callback.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.View;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

class HangYeSaveListener implements android.view.View.OnClickListener {
    final ActivityInfoSelectHangYe activity;
    
    HangYeSaveListener(ActivityInfoSelectHangYe ye) {
    	super();
        activity = ye;
    }

    @Override
	public void onClick(View view) {
        if (activity.isFinishing())
            return;
        activity.inputView.getText().toString();
        // The selection string is built once here and reused by whichever branch runs.
        String s1 = activity.buildSelection();
        // With a record id the change goes to the server, otherwise it is kept locally
        if (activity.selectionType.equals("eindustry"))
            if (activity.existingId == null || activity.existingId.length() == 0) {
            	// This point is reached only when existingId is null or empty; with a non-empty
            	// existingId neither type does anything.
            	if(activity.recordId!=null&&!activity.recordId.equals("")){
            		CommonUtils.showLoading((Context) activity, "\u4FDD\u5B58\u4E2D...");
            		// The industry string goes in the first argument of updatePfInfo, and the job
            		// string goes in the second below; the result reaches HangYeSaveCallback.
            		UserManager.getInstance().updatePfInfo(s1, null, null, null, activity.recordId, null, activity.callback);
            	}else{
                ActivityMain.industryTypes = s1;
                AppConfig.saveValue(activity, "pfindustrytypes", s1);
            	}
                // This return keeps the expjob check from running after an industry selection.
                return;
            }
        if (activity.selectionType.equals("expjob"))
            if (activity.existingId == null || activity.existingId.length() == 0) {
            	if(activity.recordId!=null&&!activity.recordId.equals("")){
            		CommonUtils.showLoading((Context) activity, "\u4FDD\u5B58\u4E2D...");
            		UserManager.getInstance().updatePfInfo(null, s1, null, null, activity.recordId, null, activity.callback);
            	}else{
                ActivityMain.jobTypes = s1;
                AppConfig.saveValue(activity, "pfjobtypes", s1);
            	}
            }
    }
}
