/*
 * Reports a finished share to the owning ShareListAdapter's action listener; cancellation and
 * errors are ignored.
 */
package com.brarerio.android.colleague.adapter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.brarerio.android.colleague.model.ShareModel;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {
    final ShareListAdapter adapter;
    private ShareModel share;

    public ShareActionListener(ShareListAdapter adapter, ShareModel sharemodel)
    {
        this.adapter = adapter;
        share = sharemodel;
    }

    @Override
    public void onCancel(Platform platform, int i)
    {
    }

    /**
     * Forwards the stored ShareModel with action code 3 to the adapter's shareActionListener.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashmap)
    {
        adapter.shareActionListener.onActionSelected(share, 3);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable)
    {
    }
}
