/*
 * Holds a reused row's label and check box, so binding and click handling need no repeated
 * findViewById calls.
 */
package com.brarerio.android.colleague.activity;

import android.widget.CheckBox;
import android.widget.TextView;

class HangYeViewHolder {
	final ActivityInfoSelectHangYe activity;
	TextView text;
	CheckBox checkBox;

    HangYeViewHolder(ActivityInfoSelectHangYe ye) {
    	super();
        activity = ye;
    }
}
