/*
 * Caches the widgets of one ChanceListAdapter row layout, tied to that adapter at construction.
 * The widget fields start null and are assigned by package code once the row is inflated, so
 * rebinding skips view lookups.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class WorkItemHolderA {

    RelativeLayout container;

    TextView titleView;

    ImageView imageView;

    ImageView iconView;

    TextView subView;

    TextView nameView;

    TextView countView;

    TextView dateView;

    TextView tagView;

    TextView extraView;

    TextView infoView;

    TextView footerView;

    final ChanceListAdapter adapter;

    WorkItemHolderA(ChanceListAdapter adapter) {
        this.adapter = adapter;
    }
}
