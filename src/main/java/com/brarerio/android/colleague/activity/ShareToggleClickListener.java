/*
 * Handles the picture-mode button of ActivityJBCreateShare. From mode2 0, or 1 without a ready
 * link, it enters picture mode 2; from 1 with a ready link it asks first through ToggleYesCallback
 * and ToggleNoCallback. In mode 2 it returns to 0, at once when pictures are not ready and
 * otherwise after ToggleConfirmYesCallback, which also empties the title.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.CommonUtils;

class ShareToggleClickListener implements View.OnClickListener {
    final ActivityJBCreateShare activity;

    ShareToggleClickListener(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFinishing())
            return;
        // The link text is cleared before any branch runs, except when a ready link awaits the
        // discard dialog.
        if (!(activity.mode2 == 1 && activity.isLinkReady()))
            activity.linkText.setText("");
        if (activity.mode2 == 0 || (activity.mode2 == 1 && !activity.isLinkReady())) {
            activity.mode2 = 2;
            activity.resetState();
        } else if (activity.mode2 == 1 && activity.isLinkReady()) {
            CommonUtils.showActionDialog(activity, "", activity.getDiscardMessage(), true, true, null, null, new ToggleYesCallback(this), new ToggleNoCallback(this));
        } else if (activity.mode2 == 2) {
            // Without ready pictures there is no prompt, but clearPics still runs before
            // resetState, as in the confirmed path.
            if (activity.isPicReady()) {
                CommonUtils.showActionDialog(activity, "", activity.getDiscardMessage(), true, true, null, null, new ToggleConfirmYesCallback(this), new ToggleConfirmNoCallback(this));
            } else {
                activity.mode2 = 0;
                activity.clearPics();
                activity.resetState();
            }
        }
    }
}
