/*
 * Starts ActivityNoOpen from the profile fragment.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the placeholder screen ActivityNoOpen; it carries no extras and takes no result.
 */
class NoOpenClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    NoOpenClickListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // getActivity() supplies the context, so this assumes the fragment is still attached to
        // its activity.
        Intent intent = new Intent(fragment.getActivity(), ActivityNoOpen.class);
        fragment.startActivity(intent);
    }
}
