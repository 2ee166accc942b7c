/*
 * Click handler that copies "【同学宝】" followed by the item's n_contenttext and n_contenturl to the
 * clipboard, and shows a toast only when CommonUtils.copyToClipboard reports success.
 */
package com.brarerio.android.colleague.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.util.CommonUtils;

class CopyCollectionLinkListener implements View.OnClickListener {
    final CollectionAdapter owner;
    private final Context context;
    private final CollectionModel model;

    CopyCollectionLinkListener(CollectionAdapter owner, Context context, CollectionModel model) {
        this.owner = owner;
        this.context = context;
        this.model = model;
    }

    public void onClick(View view) {
        // The context is cast to Activity, so the listener must be built with an Activity or the
        // click throws ClassCastException. Concatenation turns a null text or url into "null".
        if (CommonUtils.copyToClipboard((Activity) this.context, "【同学宝】" + this.model.n_contenttext + this.model.n_contenturl)) {
            Toast.makeText(this.context, "链接已经复制到剪贴板！", Toast.LENGTH_SHORT).show();
        }
    }
}
