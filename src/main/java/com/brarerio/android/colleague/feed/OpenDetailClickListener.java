/*
 * Opens the detail screen for the item being commented on by calling
 * WebCommentFragment.openDetail.
 */
package com.brarerio.android.colleague.feed;

import android.view.View;

class OpenDetailClickListener implements View.OnClickListener {
    private final WebCommentFragment f;

    OpenDetailClickListener(WebCommentFragment f) {
        super();
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        f.openDetail();
    }
}
