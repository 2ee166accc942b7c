/*
 * Finishes the fans screen when the view it is attached to is clicked.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class FriendFansCloseListener implements View.OnClickListener {
    final ActivityFriendFans activity;

    FriendFansCloseListener(ActivityFriendFans act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
