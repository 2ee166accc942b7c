/*
 * Finishes the visitors screen when the view it is attached to is clicked.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class FriendVistorsCloseListener implements View.OnClickListener {
    final ActivityFriendVistors activity;

    FriendVistorsCloseListener(ActivityFriendVistors act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
