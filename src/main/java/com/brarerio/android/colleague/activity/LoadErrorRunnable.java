/*
 * Reports a failed load on the handler thread. When the fragment is current it shows a
 * retry/cancel dialog; otherwise it sets a flag that makes the next show of the fragment load
 * again.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.CommonUtils;

class LoadErrorRunnable implements Runnable {
    private final String message;

    final DataLoadCallback owner;

    LoadErrorRunnable(DataLoadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        if (owner.owner.getActivity() == null || owner.owner.getActivity().isFinishing()) {
            return;
        }

        // Errors while building or showing the dialog are printed and not rethrown into the
        // handler.
        try {
            if (owner.owner.isCurrentFragment()) {
                // A null message falls back to the generic load-failure string.
                String dialogMsg = message != null ? message : owner.owner.getActivity().getString(R.string
                        .message_load_fail);
                CommonUtils.showActionDialog(owner.owner.getActivity(),
                        owner.owner.getActivity().getString(R.string.dialog_title_warning), dialogMsg, true, true,
                        owner.owner.getActivity().getString(R.string.button_retry),
                        null, new RetryCallback(this), new CancelCallback(this)
                );
            } else {
                // With firstLoad true, startLoading, which CheckLoadRunnable runs when the
                // fragment is next shown, refreshes again.
                owner.owner.firstLoad = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
