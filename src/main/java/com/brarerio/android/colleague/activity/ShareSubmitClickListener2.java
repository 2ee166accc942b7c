/*
 * Handles the link-mode button of ActivityJBCreateShare by moving mode2 among 0, 1 and 2. From 0,
 * or from 2 with pictures not ready, it enters link mode 1. From 2 with ready pictures, or 1 with
 * a ready link, it shows the discard message and leaves the change to the first callback; from 1
 * without a link it returns to 0 at once.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.CommonUtils;

class ShareSubmitClickListener2 implements View.OnClickListener {
    final ActivityJBCreateShare activity;

    ShareSubmitClickListener2(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFinishing())
            return;
        if (activity.mode2 == 0 || (activity.mode2 == 2 && !activity.isPicReady())) {
            // Zero or one row switches straight away; two or more rows ask first through the
            // discard dialog.
            if (activity.picAdapter.getCount() > 1) {
                CommonUtils.showActionDialog(activity, "", "是否放弃插入图片？", true, true, null, null, new DiscardYesCallback(this), new DiscardNoCallback(this));
            } else {
                activity.mode2 = 1;
                activity.clearPics();
                // When the dialog shows, DiscardYesCallback takes these two steps on Yes.
                activity.resetState();
                activity.loadLinkFromClipboard();
            }
        } else if (activity.mode2 == 2 && activity.isPicReady()) {
            // SubmitYesCallback repeats the link-mode switch, so confirming here ends in the same
            // state as the branch above.
            CommonUtils.showActionDialog(activity, "", activity.getDiscardMessage(), true, true, null, null, new SubmitYesCallback(this), new SubmitNoCallback(this));
        } else if (activity.mode2 == 1) {
            if (activity.isLinkReady()) {
                CommonUtils.showActionDialog(activity, "", activity.getDiscardMessage(), true, true, null, null, new CancelYesCallback(this), new CancelNoCallback(this));
            } else {
                activity.mode2 = 0;
                activity.resetState();
            }
        }
    }
}
