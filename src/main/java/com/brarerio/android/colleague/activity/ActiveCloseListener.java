/*
 * Click handler that closes the friend-activity screen by finishing the ActivityFriendActive it
 * holds, whichever view was tapped.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ActiveCloseListener implements View.OnClickListener {
    final ActivityFriendActive activity;

    ActiveCloseListener(ActivityFriendActive act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
