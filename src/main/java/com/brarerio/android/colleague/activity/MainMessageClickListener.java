/*
 * On each click, opens ActivityMessage from the main activity with an explicit intent, without
 * finishing the main activity.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Listener that opens the message activity.
 */
class MainMessageClickListener implements View.OnClickListener {
    final ActivityMain activity;

    MainMessageClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent toBom = new Intent(activity, ActivityMessage.class);
        activity.startActivity(toBom);
    }
}
