/*
 * Opens the detail screen for one work note when its row is tapped. It delegates to
 * ColleagueWorkListAdapter.openDetail with the ShareModel captured when the row was bound.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.ShareModel;

class OpenWorkClickListener implements View.OnClickListener {

    final ColleagueWorkListAdapter adapter;

    @Override
    public void onClick(View v) {

        adapter.openDetail(model);
    }

    private final ShareModel model;

    OpenWorkClickListener(ColleagueWorkListAdapter colleagueWorkListAdapter, ShareModel model) {
        this.adapter = colleagueWorkListAdapter;
        this.model = model;
    }
}
