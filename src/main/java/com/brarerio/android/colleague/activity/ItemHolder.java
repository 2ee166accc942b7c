/*
 * Holds one label view and a reference to the suggestion adapter that created it.
 */
package com.brarerio.android.colleague.activity;

import android.widget.TextView;

class ItemHolder {
    TextView label;
    final SuggestAdapter parent;
    ItemHolder(SuggestAdapter a) {
        parent = a;
    }
}
