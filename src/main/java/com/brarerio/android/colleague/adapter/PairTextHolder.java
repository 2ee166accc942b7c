/*
 * Holds the two text views of a label-and-value row for reuse.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.TextView;

class PairTextHolder {
	TextView label;
	TextView value;
}
