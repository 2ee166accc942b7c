/*
 * Caches the six views of a share row so a recycled row skips repeated findViewById lookups.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ShareViewHolder {
    ImageView image;
    TextView badge;
    TextView title;
    TextView desc;
    TextView source;
    TextView readCount;
}
