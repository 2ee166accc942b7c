/*
 * Caches the thumbnail and three text views of one event row for reuse.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.TextView;

class EventItemHolder {
	ImageView imageView;
	TextView titleView;
	TextView dateView;
	TextView descView;
}
