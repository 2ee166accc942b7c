/*
 * Plain holder for a list row's title, subtitle and detail text views.
 */
package com.brarerio.android.colleague.activity;

import android.widget.TextView;

class ViewHolder {

    TextView detailView;
    TextView subtitleView;
    TextView titleView;

    ViewHolder() {
    }
}
