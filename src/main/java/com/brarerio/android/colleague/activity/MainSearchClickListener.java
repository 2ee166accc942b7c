/*
 * On each click, starts ActivityColleagueSearch from the main activity with an explicit intent and
 * no extras. The main activity stays underneath.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Listener that opens the search activity.
 */
class MainSearchClickListener implements View.OnClickListener {
    final ActivityMain activity;

    MainSearchClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ActivityColleagueSearch.class);
        activity.startActivity(intent);
    }
}
