/*
 * Plain field container holding references to the child views of one extended list row; it has no
 * behaviour of its own.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ExtendedItemViewHolder {
    ImageView icon;
    TextView subtitleView;
    RelativeLayout topPanel;
    TextView titleView;
    ImageView avatar;
    TextView nameView;
    TextView dateView;

    RelativeLayout rightPanel;

    /**
     * Fixed slots: a row can hold at most six labels, five texts and four images through this
     * holder.
     */
    LinearLayout bottomLayout;
    TextView label1;
    TextView label2;
    TextView label3;
    TextView label4;
    TextView label5;
    TextView label6;
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    TextView text5;

    ImageView image1;
    ImageView image2;
    ImageView image3;
    ImageView image4;
}
