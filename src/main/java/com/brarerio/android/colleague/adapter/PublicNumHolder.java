/*
 * Caches the image, title, department, date and pinned-flag views of one public-number card.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PublicNumHolder {
	ImageView image;
	TextView title;
	TextView department;
	TextView date;
	TextView topFlag;
}
