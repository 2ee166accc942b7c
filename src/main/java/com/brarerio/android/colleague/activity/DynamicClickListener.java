/*
 * Starts ActivityDynamic from the profile fragment with a plain intent that carries no extras.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens my dynamics (ActivityDynamic).
 */
class DynamicClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    DynamicClickListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment's activity serves as the context, so the fragment must still be attached
        // when the click arrives.
        Intent intent = new Intent(fragment.getActivity(), ActivityDynamic.class);
        fragment.startActivity(intent);
    }
}
