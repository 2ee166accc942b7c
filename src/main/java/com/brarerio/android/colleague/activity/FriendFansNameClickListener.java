/*
 * Marks a fan by saving its name, with the current stored string, under fansName, then clears the
 * cached string so the next bind reloads it, rebuilds displayFans and refreshes the adapter.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.model.FriendFans;

class FriendFansNameClickListener implements View.OnClickListener {
    final FriendFansAdapter adapter;
    private final FriendFans item;

    FriendFansNameClickListener(FriendFansAdapter adp, FriendFans item) {
        this.adapter = adp;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        UserPrefs.saveStrName(adapter.activity, "fansName", item.name, adapter.activity.storedFansNames);
        adapter.activity.storedFansNames = null;
        adapter.activity.displayFans = adapter.activity.buildDisplayFans();
        adapter.activity.adapter.notifyDataSetChanged();
    }
}
