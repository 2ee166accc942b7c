/*
 * Result listener for the share request in ActivityShareFragmentPicInfo2. It always hides the
 * loading indicator first. Then, if the activity is not finished, it closes the activity with
 * result code 300 on success or shows the failure as a long toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class ShareResultCallback2 implements ResultListener
{
    final ActivityShareFragmentPicInfo2 activity;

    ShareResultCallback2(ActivityShareFragmentPicInfo2 activityshare) {
        activity = activityshare;
    }

    @Override
    public void onSuccess(Object obj)
    {
        CommonUtils.dismissLoading();
        if(!CommonUtils.isActivityFinished(activity))
        {
            activity.setResult(300);
            activity.finish();
        }
    }

    @Override
    public void onFailure(Object obj)
    {
        CommonUtils.dismissLoading();
        if(!CommonUtils.isActivityFinished(activity))
            Toast.makeText(activity, obj.toString(), Toast.LENGTH_LONG).show();
    }
}
