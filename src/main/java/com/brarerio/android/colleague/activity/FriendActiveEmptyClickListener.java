/*
 * Click listener whose handler does nothing; attaching it still makes the target view clickable so
 * it takes the taps itself.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class FriendActiveEmptyClickListener implements View.OnClickListener {
    final FriendActiveAdapter adapter;

    FriendActiveEmptyClickListener(FriendActiveAdapter adp) {
        adapter = adp;
    }

    @Override
    public void onClick(View view) {

    }
}
