package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.widget.MyGridView;

/**
 * View references for one of CollectionAdapter's grid rows, plus the owning adapter; every field
 * stays null until the adapter assigns it.
 */
class CollectionGridHolder {
    ImageView avatar;
    TextView nameView;
    RelativeLayout rowLayout;
    LinearLayout infoLayout;
    TextView timeView;
    TextView actionView;
    TextView contentView;
    ImageView pictureView;
    ImageView iconView;
    TextView descView;
    TextView countView;
    TextView textView;
    TextView labelView;
    ImageView imageView;
    MyGridView gridView;
    RelativeLayout bottomLayout;
    ImageView thumbView;
    TextView summaryView;
    TextView subtitleView;
    TextView extraView;

    final CollectionAdapter owner;

    CollectionGridHolder(CollectionAdapter owner) {
        this.owner = owner;
    }
}
