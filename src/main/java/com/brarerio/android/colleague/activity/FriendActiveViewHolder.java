/*
 * Caches one friend-activity row's child views so FriendActiveAdapter can rebind a recycled row
 * without looking them up; the adapter sets all six view fields at inflation.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FriendActiveViewHolder {
    ImageView avatarView;
    TextView nameView;
    TextView descripView;

    LinearLayout actionLayout; // action layout
    RelativeLayout moreLayout; // more layout
    LinearLayout itemLayout; // main layout

    final ActivityFriendActive activity;

    FriendActiveViewHolder(ActivityFriendActive act) {
        activity = act;
    }
}
