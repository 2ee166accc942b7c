/*
 * Click handler for the root of a row bound by bindPeopleView. It holds the list fragment, the
 * host fragment and the row's All item, and it opens that item's job space only while the host's
 * activity exists and is not finishing.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.brarerio.android.colleague.model.All;

class ItemClickListener implements View.OnClickListener {
    final AllListFragment listFragment;
    private final Fragment fragment;
    private final All item;

    ItemClickListener(AllListFragment listFragment, Fragment fragment, All item) {
        this.listFragment = listFragment;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Activity activity = fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            AllListFragment.showJobSpace(listFragment, item);
        }

    }
}
