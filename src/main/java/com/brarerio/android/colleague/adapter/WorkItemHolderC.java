package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the widgets of a ChanceListAdapter row whose container is a LinearLayout. It is tied to
 * that adapter at construction.
 */
class WorkItemHolderC {

    LinearLayout container;

    TextView titleView;

    ImageView imageView;

    TextView subView;

    TextView nameView;

    TextView countView;

    TextView dateView;

    TextView tagView;

    /**
     * Created with four empty slots, so valid indices are 0 to 3 and each slot stays null until a
     * view is stored there.
     */
    TextView[] itemViews = new TextView[4];


    final ChanceListAdapter adapter;

    WorkItemHolderC(ChanceListAdapter adapter) {
        this.adapter = adapter;
    }

}
