/*
 * Opens the tapped fan's space, then saves that fan's name under fansName, clears the cached
 * string, rebuilds displayFans and refreshes the adapter.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.model.FriendFans;

class FriendFansSpaceClickListener implements View.OnClickListener {
    final FriendFansAdapter adapter;
    private final int pos;
    private final FriendFans items;

    FriendFansSpaceClickListener(FriendFansAdapter adp, int position, FriendFans item) {
        adapter = adp;
        pos = position;
        items = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity,
                ActivityColleagueSpace.class);
        // The userid is read by bound position before displayFans is rebuilt below, so it comes
        // from the list as it stood before this click changed it.
        intent.putExtra("userid", adapter.activity.displayFans.get(pos).userid);
        adapter.activity.startActivity(intent);

        UserPrefs.saveStrName(adapter.activity, "fansName", items.name, adapter.activity.storedFansNames);
        adapter.activity.storedFansNames = null;
        adapter.activity.displayFans = adapter.activity.buildDisplayFans();
        adapter.activity.adapter.notifyDataSetChanged();
    }
}
