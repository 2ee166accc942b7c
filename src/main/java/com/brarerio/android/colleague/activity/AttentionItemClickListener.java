/*
 * Sends a tap on a row's subscribe icon to the adapter, passing the tapped icon, that row's
 * current flag and the fixed position.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.ImageView;

class AttentionItemClickListener implements View.OnClickListener {

    private final int position;

    final AttentionAdapter adapter;

    AttentionItemClickListener(AttentionAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The flag is read at click time, not at bind time, so it reflects earlier successful
        // toggles.
        this.adapter.updateSubscription((ImageView) view, this.adapter.activity.itemChecked.get(this.position), this.position);
    }
}
