/*
 * Caches the widgets of one SpaceAdapter row so a recycled row can be rebound without repeated
 * findViewById calls. The adapter is fixed at construction. The widget fields start null and are
 * assigned by package code after the row is inflated.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ListItemHolder {

    final SpaceAdapter adapter;

    public ListItemHolder(SpaceAdapter spaceAdapter) {
        this.adapter = spaceAdapter;
    }

    TextView nameView;

    ImageView avatarView;

    ImageView iconOne;

    TextView titleView;

    TextView contentView;

    TextView timeView;

    TextView extraView;

    TextView replyIcon;

    TextView replyNameView;

    TextView replyContentView;

    TextView replyCountView;

    RelativeLayout container;

    LinearLayout replyLayout;

    ImageView iconTwo;

    ImageView iconThree;

    ImageView iconFour;

}
