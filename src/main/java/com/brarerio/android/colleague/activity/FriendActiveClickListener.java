/*
 * Starts ActivityFriendActive from the profile fragment with a plain intent that carries no
 * extras.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the users I follow (ActivityFriendActive).
 */
class FriendActiveClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    FriendActiveClickListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment's activity is the context, so this must run while the fragment is attached.
        Intent intent = new Intent(fragment.getActivity(), ActivityFriendActive.class);
        fragment.startActivity(intent);
    }
}
