/*
 * Sends the concern update chosen by the action type once a confirmation reports a result; the
 * result data itself is not used.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.DataCallback;

class ConcernResultCallback implements DataCallback {
    final ActivityJobSpace activity;
    private final int actionType;

    ConcernResultCallback(ActivityJobSpace activity, int actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public void onResult(Object data) {
        // Type 1 sends 00 with the add listener. Types 2 and 3 both send 01 with the cancel
        // listener. Any other type sends nothing.
        switch (actionType) {
            case 1:
                // Every request passes the current uid, a null back name, 01, and the target uid,
                // in that order.
                UserManager.getInstance().updateBackname(
                        activity.currentUid + "", null,
                        "01",
                        activity.targetUid + "", "00", activity.addConcernListener);
                break;
            case 2:
                UserManager.getInstance().updateBackname(
                        activity.currentUid + "", null,
                        "01",
                        activity.targetUid + "", "01", activity.cancelConcernListener);
                break;
            case 3:
                UserManager.getInstance().updateBackname(
                        activity.currentUid + "", null,
                        "01",
                        activity.targetUid + "", "01", activity.cancelConcernListener);
                break;
        }
    }
}
