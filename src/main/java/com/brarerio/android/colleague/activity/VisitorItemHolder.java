/*
 * Caches the thumbnail and three text views of one visitor row for reuse.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.TextView;

class VisitorItemHolder {
	ImageView imageView;
	TextView titleView;
	TextView dateView;
	TextView descView;
}
