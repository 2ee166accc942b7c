/*
 * Opens ActivityColleationMine from the profile fragment. The intent uses the fragment's host
 * activity as its context and is started through the fragment.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens my collections (ActivityColleationMine).
 */
class ColleagueMineClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    ColleagueMineClickListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ActivityColleationMine.class);
        fragment.startActivity(intent);
    }
}
