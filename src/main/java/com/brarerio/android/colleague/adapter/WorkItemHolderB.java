/*
 * Caches a smaller set of widgets than WorkItemHolderA for another ChanceListAdapter row layout.
 * It is tied to that adapter at construction, and its widget fields are assigned by package code.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class WorkItemHolderB {

    RelativeLayout container;

    TextView titleView;

    ImageView imageView;

    TextView dateView;

    TextView countView;

    TextView infoView;

    TextView footerView;


    final ChanceListAdapter adapter;

    WorkItemHolderB(ChanceListAdapter adapter) {
        this.adapter = adapter;
    }

}
