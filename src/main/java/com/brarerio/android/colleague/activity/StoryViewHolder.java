/*
 * Caches the five views of a story row for reuse across bindings.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.TextView;

class StoryViewHolder {
    ImageView image;
    TextView title;
    TextView lastReply;
    TextView author;
    TextView height;
}
