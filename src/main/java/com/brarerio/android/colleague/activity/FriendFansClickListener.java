/*
 * Click handler that tells MineCountManager to treat the fans count as seen, then starts
 * ActivityFriendFans from the profile fragment.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.data.MineCountManager;

/**
 * Opens the fans list. The new-fans count is taken as seen, so its badge clears.
 */
class FriendFansClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    FriendFansClickListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The reset is requested before the screen starts, whether or not the list then loads, so
        // the badge is cleared by the tap itself.
        MineCountManager.getInstance().refreshFuns();
        Intent intent = new Intent(fragment.getActivity(), ActivityFriendFans.class);
        fragment.startActivity(intent);
    }
}
