package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class LoginRequiredClickListener implements View.OnClickListener {
    final ActivityJobSpace activity;

    LoginRequiredClickListener(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // There is nothing to act on while closing or before the space user has been loaded.
        if (activity.isFinishing() || ActivityJobSpace.spaceUser == null) {
            return;
        }
        // Without a login, only a prompt is shown and the popup stays open.
        if (activity.isLoggedIn) {
            CommonUtils.md5(ActivityJobSpace.spaceUser.loginname);
            if ((ActivityJobSpace.spaceUser.backname == null || ActivityJobSpace.spaceUser.backname.isEmpty())
                    && ActivityJobSpace.spaceUser.nick != null) {
                ActivityJobSpace.spaceUser.nick.isEmpty();
            }
            if (activity.menuPopup != null)
                activity.menuPopup.dismiss();
        } else {
            Toast.makeText(activity, "请先登录", 0).show();
        }
    }
}
