/*
 * Caches the widgets of a ChanceListAdapter row with a main block and a second set of sub* fields
 * next to footerContainer. Its field set matches WorkItemHolderD field for field, and it is tied
 * to the adapter at construction.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class WorkItemHolderE {

    LinearLayout container;

    TextView titleView;

    ImageView imageView;


    TextView dateView;

    TextView countView;

    TextView infoView;

    TextView tagView;

    LinearLayout footerContainer;

    TextView subTitleView;

    TextView subDateView;

    TextView subCountView;

    TextView subInfoView;

    TextView subTagView;


    final ChanceListAdapter adapter;

    WorkItemHolderE(ChanceListAdapter adapter) {
        this.adapter = adapter;
    }

}
