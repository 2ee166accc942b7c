/*
 * Click listener attached to the share list's header hint; it keeps the adapter that created it.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ShareFooterClickListener implements View.OnClickListener {
    final ShareListAdapter2 adapter;
    ShareFooterClickListener(ShareListAdapter2 a) {
        adapter = a;
    }

    @Override
    public void onClick(View view) {

    }
}
