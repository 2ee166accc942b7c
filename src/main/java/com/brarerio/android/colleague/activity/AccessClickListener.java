/*
 * A click listener bound to one UserProfileFragment; it starts the visitor list from that
 * fragment's activity.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.data.MineCountManager;

/**
 * Opens the visitors of my space. The new-visits count is taken as seen, so its badge clears.
 */
class AccessClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    AccessClickListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The count is cleared before the screen opens, so it counts as seen even if the user
        // backs out at once.
        MineCountManager.getInstance().refreshAccess();
        Intent intent = new Intent(fragment.getActivity(), ActivityFriendVistors.class);
        fragment.startActivity(intent);
    }
}
