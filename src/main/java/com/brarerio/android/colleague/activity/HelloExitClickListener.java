/*
 * Asks before leaving the greeting screen; the dialog warns there is one greeting chance a day,
 * passes HelloExitConfirmCallback, which finishes the activity, and a null second callback.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.CommonUtils;

class HelloExitClickListener implements View.OnClickListener {
    final ActivityHello activity;

    HelloExitClickListener(ActivityHello act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.showActionDialog(activity,
                null,
                "您每天只有一次打招呼的机会，确定退出吗？",
                true,
                true,
                "确定",
                "取消",
                new HelloExitConfirmCallback(this),
                null);
    }
}
