/*
 * Sends a shield request from the current user against the target user with flag 00, then
 * dismisses the popup menu if one is shown. It does nothing while the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.UserManager;

class FollowClickListener implements View.OnClickListener {
    final ActivityJobSpace activity;

    FollowClickListener(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFinishing()) {
            return;
        }
        UserManager.getInstance().shieldUser(
                activity.currentUid + "", activity.targetUid + "",
                "00", activity.shieldListener);
        if (activity.menuPopup != null)
            activity.menuPopup.dismiss();
    }
}
