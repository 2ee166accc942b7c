/*
 * Click listener on the settings screen's logout entry. Unless the activity is finishing, it shows
 * a confirmation dialog with a LogoutConfirmListener as its callback.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.CommonUtils;

class LogoutClickListener implements android.view.View.OnClickListener {
    final ActivitySetting activity;

    LogoutClickListener(ActivitySetting activitysetting) {
        activity = activitysetting;
    }

    public void onClick(View view)
    {
        if(!activity.isFinishing())
            CommonUtils.showActionDialog(activity, null, "确认退出当前账号？", true, true, "确定", "取消", new LogoutConfirmListener(this), null);
    }
}
