/*
 * Second callback of the cancel-like confirmation built by confirmCancelLike: it only closes the
 * alert, so the badge icon and the praise state stay as they were.
 */
package com.brarerio.android.colleague.adapter;

import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.DataCallback;

class CancelDialogCallback implements DataCallback {
    final ShareListAdapter2 adapter;

    CancelDialogCallback(ShareListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(Object data) {
        CommonUtils.dismissAlert();
    }
}
