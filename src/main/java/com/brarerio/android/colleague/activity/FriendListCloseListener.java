/*
 * Finishes the friend list screen when the view it is attached to is clicked.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class FriendListCloseListener implements View.OnClickListener {
    final ActivityFriendList activity;

    FriendListCloseListener(ActivityFriendList act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
