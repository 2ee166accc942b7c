package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the colleague search (ActivityColleagueSearch).
 */
class SearchClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    SearchClickListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ActivityColleagueSearch.class);
        fragment.startActivity(intent);
    }
}
