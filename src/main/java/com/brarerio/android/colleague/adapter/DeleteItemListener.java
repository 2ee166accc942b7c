/*
 * Delete action for plain text rows from createShareView, shown only on the viewer's own shares; a
 * click sends the position captured at bind time to itemRemover.delete.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

class DeleteItemListener implements View.OnClickListener {
    final ShareListAdapter2 adapter;
    private final  int position;

    DeleteItemListener(ShareListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position= position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemRemover.delete(position);
    }
}
