/*
 * Decides what a tap on the concern button does, based on whose space this is and on the current
 * concern status.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.data.UserManager;

class ConcernClickListener implements View.OnClickListener {
    final ActivityJobSpace activity;

    ConcernClickListener(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // In the user's own space, the button opens the name tag screen instead.
        if (activity.isOwnSpace) {
            Intent remarksIntent = new Intent(activity, ActivityNameTag.class);
            activity.startActivity(remarksIntent);
        } else if (activity.concernStatus.equals("00")) {
            UserManager.getInstance().updateBackname(
                    activity.currentUid + "", null,
                    "01",
                    activity.targetUid + "", "00", activity.addConcernListener);
        } else if (activity.concernStatus.equals("01")) {
            activity.decideBut("确定取消关注么", 2);
        } else {
            activity.decideBut("确定取消关注么", 3);
        }
    }
}
