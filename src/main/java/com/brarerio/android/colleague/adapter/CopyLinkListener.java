/*
 * Copy-link entry added to the share panel by shareItem: on click it puts a fixed prefix, the
 * share's title and its content URL on the clipboard and confirms with a short toast.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.CommonUtils;

class CopyLinkListener implements android.view.View.OnClickListener {
    final ShareListAdapter2 adapter;
    private final  ShareModel shareModel;

    CopyLinkListener(ShareListAdapter2 adapter, ShareModel shareModel) {
        this.adapter = adapter;
        this.shareModel= shareModel;
    }

    @Override
    public void onClick(View v) {
        // Does nothing once the activity is finishing, so no copy or toast is started from a
        // closing screen.
        if(!adapter.activity.isFinishing()){
            // Prefix, title and URL are joined with no separator, and the toast appears only when
            // copyToClipboard reports success.
            if (CommonUtils.copyToClipboard(adapter.activity, "【同学宝】" + shareModel.getTitle()
                    + shareModel.getContenturl())) {
                Toast.makeText(adapter.activity, "链接已经复制到剪贴板！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
