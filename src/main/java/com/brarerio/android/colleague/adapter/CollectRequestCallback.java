/*
 * Result listener for a collection upload request. On success it hides the adapter's progress
 * display through listener2 and records false for newId under the current user, choosing the store
 * by type; on failure it shows a toast and does nothing else.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.ResultListener;

class CollectRequestCallback implements ResultListener {
    private final String type;
    private final String newId;
    final CollectionAdapter owner;

    CollectRequestCallback(CollectionAdapter owner, String type, String newId) {
        this.owner = owner;
        this.type = type;
        this.newId = newId;
    }

    @Override
    public void onSuccess(Object obj) {
        owner.listener2.dismissProgress();
        // Only type "02" goes to updateCollectState; every other value, null included, goes to
        // updateDefaultCollectState, because the literal is the receiver of equals.
        if ("02".equals(type)) {
            AppConfig.updateCollectState(owner.context, owner.user.getUserid(), newId, false);
        } else {
            AppConfig.updateDefaultCollectState(owner.context, owner.user.getUserid(), newId, false);
        }
    }

    @Override
    public void onFailure(Object obj) {
        Toast.makeText(owner.context, "数据解析错误", 1000).show();
    }
}
