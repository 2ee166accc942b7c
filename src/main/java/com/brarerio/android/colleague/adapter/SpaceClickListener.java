/*
 * On click, starts the colleague space screen for the captured item's author, passing n_userid
 * under the userid extra and launching from the adapter's context.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.model.CollectionModel;

class SpaceClickListener implements View.OnClickListener {
    private final CollectionModel model;
    final CollectionAdapter adapter;

    SpaceClickListener(CollectionAdapter adapter, CollectionModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        this.adapter.context.startActivity(new Intent(this.adapter.context, ActivityColleagueSpace.class).putExtra(
                "userid", model.n_userid));
    }
}
