/*
 * Forwards the folder-name tap to ActivitySelectImageTotal.showFolderPopup.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Tap on the folder name: opens the folder list popup once the scan has built it.
 */
class FolderPopupClickListener implements View.OnClickListener
{
    final ActivitySelectImageTotal activity;

    FolderPopupClickListener(ActivitySelectImageTotal activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View v) {
        // Any readiness check lives in showFolderPopup, not here.
        activity.showFolderPopup();
    }
}
