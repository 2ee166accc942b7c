/*
 * Footer click handler for text-and-link rows from createTextPicView, attached to
 * other_presenter_body: it opens the detail screen through openDetail with the model bound to that
 * row.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.ShareModel;

class OpenDetailContentListener implements View.OnClickListener{
    final ShareListAdapter2 adapter;
    private final ShareModel shareModel;

    OpenDetailContentListener(ShareListAdapter2 adapter, ShareModel shareModel) {
        this.adapter = adapter;
        this.shareModel= shareModel;
    }

    @Override
    public void onClick(View v) {
        adapter.openDetail(shareModel);
    }
}
