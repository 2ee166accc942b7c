/*
 * Result listener for a share report in ActivityColleagueHtml5: success shows a short "分享成功" toast
 * and failure a long toast of the error, both skipped once the activity is finished.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class ShareResultCallback implements ResultListener{
	
	final ActivityColleagueHtml5 htmlActivity;
	
	ShareResultCallback(ActivityColleagueHtml5 activity){
		htmlActivity=activity;
	}
	
	@Override
	public void onSuccess(Object obj) {
		if(!CommonUtils.isActivityFinished(htmlActivity)){
			Toast.makeText(htmlActivity, "分享成功", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(Object obj) {
		if(!CommonUtils.isActivityFinished(htmlActivity)){
			Toast.makeText(htmlActivity, obj.toString(), Toast.LENGTH_LONG).show();
		}
	}

}
