/*
 * Caches one fans row's child views so FriendFansAdapter can rebind a recycled row without looking
 * them up again; the adapter fills all eight view fields at inflation.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FriendFansViewHolder {
    ImageView avatarView;
    TextView nameView;
    TextView endTimeView;
    TextView descripView;

    LinearLayout spaceLayout;
    LinearLayout nameLayout; // name layout
    RelativeLayout moreLayout; // more layout
    ImageView selectedView;

    final ActivityFriendFans activity;

    FriendFansViewHolder(ActivityFriendFans act) {
        activity = act;
    }
}
