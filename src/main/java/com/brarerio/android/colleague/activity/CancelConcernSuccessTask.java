/*
 * Runs on the UI thread after a successful cancel-concern. It shows the success toast and, for
 * status 00, restores the plain concern icon and requests fresh counts.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;

class CancelConcernSuccessTask implements Runnable {
    final CancelConcernCallback owner;

    CancelConcernSuccessTask(CancelConcernCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity, "取消关注成功！", Toast.LENGTH_LONG).show();
        // Any other returned status leaves the icon and counts as they were.
        if (owner.activity.concernStatus.equals("00")) {
            owner.activity.concernIcon.setImageResource(R.drawable.concern);
            UserManager.getInstance().putUidParam(UserManager.getInstance().getUser().uid + "", new CancelConcernStatsCallback(this));
        }
    }
}
