/*
 * Click handler that tells MineCountManager to treat the friends count as seen, then starts
 * ActivityFriendList from the profile fragment.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.data.MineCountManager;

/**
 * Opens the friend list. The new-friends count is taken as seen, so its badge clears.
 */
class FriendListClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    FriendListClickListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Requested before the start, so the badge reset depends only on the tap, not on the list
        // screen loading.
        MineCountManager.getInstance().refreshFriends();
        Intent intent = new Intent(fragment.getActivity(), ActivityFriendList.class);
        fragment.startActivity(intent);
    }
}
