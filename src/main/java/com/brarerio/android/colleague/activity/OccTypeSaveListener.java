/*
 * Save button handler for the job-type check list. It builds the selection string into
 * selectionText. When a recordId exists it sends the string as the second argument of
 * updatePfInfo. Otherwise it stores the string in ActivityMain and in AppConfig under pfjobtypes,
 * then closes the screen.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.View;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

class OccTypeSaveListener implements android.view.View.OnClickListener {
    final ActivityInfoSelectOcctype activity;
    
    OccTypeSaveListener(ActivityInfoSelectOcctype occtype) {
    	super();
        activity = occtype;
    }

    @Override
	public void onClick(View view) {
        if (activity.isFinishing())
            return;
        activity.selectionText = activity.buildSelection();
        // With a record id the change goes to the server, otherwise it is kept locally
        if(activity.recordId!=null&&!activity.recordId.equals("")){
            CommonUtils.showLoading((Context) activity, "\u4FDD\u5B58\u4E2D...");
        	// The screen stays open on this path; OccTypeSaveSuccessTask finishes it once the
        	// result arrives.
        	UserManager.getInstance().updatePfInfo(null, activity.selectionText, null, null, activity.recordId, null, activity.callback);
        }else{
        ActivityMain.jobTypes = activity.selectionText;
        AppConfig.saveValue(activity, "pfjobtypes", activity.selectionText);
        activity.finish();
        }
    }
}
