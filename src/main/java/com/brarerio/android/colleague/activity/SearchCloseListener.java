/*
 * Closes the search screen by finishing the activity that hosts the fragment, so the fragment must
 * be attached.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class SearchCloseListener implements View.OnClickListener {
    final SearchFragment fragment;

    SearchCloseListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.getActivity().finish();
    }
}
