/*
 * Starts ActivityFeedback from the profile fragment with an intent that carries no extras and asks
 * for no result.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the feedback form (ActivityFeedback).
 */
class FeedbackClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    FeedbackClickListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // getActivity() supplies the context, which assumes the fragment is still attached to its
        // activity.
        Intent intent = new Intent(fragment.getActivity(), ActivityFeedback.class);
        fragment.startActivity(intent);
    }
}
