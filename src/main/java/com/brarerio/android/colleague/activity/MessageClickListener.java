/*
 * Starts ActivityMessage from the profile fragment with a plain intent that carries no extras.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the message screen (ActivityMessage).
 */
class MessageClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    MessageClickListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment's activity is the context, so the fragment must be attached when the click
        // arrives.
        Intent intent = new Intent(fragment.getActivity(), ActivityMessage.class);
        fragment.startActivity(intent);
    }
}
