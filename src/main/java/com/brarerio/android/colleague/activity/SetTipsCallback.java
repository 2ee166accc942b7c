/*
 * Result listener for saving a photo's description on the server from ActivitySetTips. Unless the
 * activity is finishing, it hides the loading indicator right away. It then posts a
 * SetTipsSuccessTask, or a SetTipsErrorTask with the failure text, to the activity's handler.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class SetTipsCallback implements ResultListener
{
    final ActivitySetTips activity;

    SetTipsCallback(ActivitySetTips activitysettips) {
        activity = activitysettips;
    }

    @Override
    public void onSuccess(Object obj)
    {
        if(!activity.isFinishing())
        {
            CommonUtils.dismissLoading();
            activity.handler.post(new SetTipsSuccessTask(this));
        }
    }

    @Override
    public void onFailure(Object obj)
    {
        if(!activity.isFinishing())
        {
            CommonUtils.dismissLoading();
            String s = (String)obj;
            activity.handler.post(new SetTipsErrorTask(this, s));
        }
    }
}
