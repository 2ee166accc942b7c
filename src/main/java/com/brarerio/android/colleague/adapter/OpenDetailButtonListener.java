/*
 * Footer click handler for picture rows from createPicView: it opens the share's detail screen
 * through openDetail, using the model captured when the row was bound.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.ShareModel;

class OpenDetailButtonListener implements View.OnClickListener {
    final ShareListAdapter2 adapter;
    private final ShareModel shareModel;

    OpenDetailButtonListener(ShareListAdapter2 adapter, ShareModel share) {
        this.adapter = adapter;
        this.shareModel= share;
    }

    @Override
    public void onClick(View v) {
        adapter.openDetail(shareModel);
    }
}
