package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Child views of a position row, kept in the row's tag.
 */
class PositionViewHolder {
    ImageView image;
    TextView badge;
    TextView company;
    TextView tag1;
    TextView tag2;
    TextView tag3;
    TextView tag4;
    TextView location;
    TextView publisher;
    TextView salary;
    TextView pusher;
    TextView days;
}
