/*
 * First callback of the confirmation shown by confirmCancelLike: it resets the row's badge to the
 * inactive icon and asks itemActionHandler to cancel the praise, reversing the praise branch of
 * ItemActionListener2, which passes the same second argument.
 */
package com.brarerio.android.colleague.adapter;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.DataCallback;

class LikeCancelCallback implements DataCallback {
    final ShareListAdapter2 adapter;
    private final SpaceViewHolder holder;
    private final ShareModel shareModel;

    LikeCancelCallback(ShareListAdapter2 adapter, SpaceViewHolder holder,
            ShareModel shareModel) {
        this.adapter = adapter;
        this.shareModel = shareModel;
        this.holder = holder;
    }

    @Override
    public void onResult(Object data) {
        holder.badgeView.setImageResource(R.drawable.space_score_icon);
        adapter.itemActionHandler.cancelPraise(shareModel, 2);
    }
}
