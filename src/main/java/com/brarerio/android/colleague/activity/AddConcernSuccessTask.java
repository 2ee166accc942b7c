/*
 * Runs on the UI thread after a successful add-concern. It shows the success toast, picks the
 * concern icon from the stored status, and requests fresh counts for the logged-in user's uid.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;

class AddConcernSuccessTask implements Runnable {
    final AddConcernCallback owner;

    AddConcernSuccessTask(AddConcernCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.activity.isFinishing()) {
            Toast.makeText(owner.activity, "添加关注成功！", Toast.LENGTH_LONG).show();
            // Statuses 01 and 02 set different icons and use different counts callbacks; any other
            // status shows only the toast.
            if (owner.activity.concernStatus.equals("01")) {
                owner.activity.concernIcon.setImageResource(R.drawable.concerned_qingkuang);
                UserManager.getInstance().putUidParam(UserManager.getInstance().getUser().uid + "", new AddConcernStatsCallback(this));
            } else if (owner.activity.concernStatus.equals("02")) {
                owner.activity.concernIcon.setImageResource(R.drawable.concerned_changfan);
                UserManager.getInstance().putUidParam(UserManager.getInstance().getUser().uid + "", new AddConcernStatsRefreshCallback(this));
            }
        }
    }
}
