/*
 * Footer click handler for plain text rows from createShareView: it opens the share's detail
 * screen through openDetail, using the model captured at bind time.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.ShareModel;

class OpenDetailListener implements View.OnClickListener {
    final ShareListAdapter2 adapter;
    private final  ShareModel shareModel;

    OpenDetailListener(ShareListAdapter2 adapter, ShareModel shareModel) {
        this.adapter = adapter;
        this.shareModel= shareModel;
    }

    @Override
    public void onClick(View v) {
        adapter.openDetail(shareModel);
    }
}
