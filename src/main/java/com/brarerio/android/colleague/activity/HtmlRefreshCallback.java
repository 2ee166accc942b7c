/*
 * Result listener of ActivityColleagueHtml5: on success it tells AppConfig that the current user's
 * news item changed and passes along the constructor's refresh flag; on failure it toasts the
 * error unless the activity is finished.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class HtmlRefreshCallback implements ResultListener {

	final ActivityColleagueHtml5 htmlActivity;
	private final boolean refresh;

	HtmlRefreshCallback(ActivityColleagueHtml5 activity, boolean refresh) {
		htmlActivity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(Object obj) {
		// The two branches differ only in the boolean passed, which always equals refresh.
		if(refresh){
			AppConfig.notifyNewsChanged(htmlActivity,
					htmlActivity.currentUserId, htmlActivity.newsId,true);
		}else{
			AppConfig.notifyNewsChanged(htmlActivity,
					htmlActivity.currentUserId, htmlActivity.newsId,false);
		}
	}

	@Override
	public void onFailure(Object obj) {
		if (!CommonUtils.isActivityFinished(htmlActivity)) {
			Toast.makeText(htmlActivity, obj.toString(), Toast.LENGTH_SHORT).show();
		}
	}

}
