/*
 * Applies an organization authorization status to the screen on the UI thread. It first sets the
 * submitting flag, then either looks up the entered school or switches the organization hint,
 * layout and confirm button.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;

class LeaveWorldRefreshTask implements Runnable {
    final AuthOrgCallback2 owner;
    private final Object data;

    LeaveWorldRefreshTask(AuthOrgCallback2 owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        String yyId = (String) data;
        // Status 00 clears the flag and locks the name field, status 01 sets the flag, and any
        // other status keeps the previous flag.
        if (data.equals("00")) {
            owner.activity.isSubmitting = false;
            owner.activity.orgNameEdit.setFocusable(false);
            owner.activity.orgNameEdit.setFocusableInTouchMode(false);
        } else if (data.equals("01")) {
            owner.activity.isSubmitting = true;
        }

        if (owner.activity.isSchool) {
            String schid = "";
            String schoolName = owner.activity.schoolNameInput.getText().toString().trim();
            // An empty school name leaves schid empty, and a name that the school info cannot map
            // becomes 00000.
            if (schoolName != null && !schoolName.isEmpty()) {
                schid = owner.activity.schoolInfo.getCodeByName(schoolName);
                if (schid == null)
                    schid = "00000";
            }
            // For either of those cases the hint, the confirm button and the school layout are
            // shown; only a known code starts the findBySchid lookup with levelListener.
            if (schid.equals("00000") || schid.isEmpty() || schid == null) {
                // isSchool is true inside this branch, so the hint here is always
                // approve_request_success.
                owner.activity.schoolHintView.setText(owner.activity.isSchool ? R.string.approve_request_success : R.string.apply_org_success);
                owner.activity.schoolHintView.setVisibility(View.VISIBLE);
                owner.activity.confirmButton.setVisibility(View.VISIBLE);
                owner.activity.schoolLayout.setVisibility(View.VISIBLE);
            } else {
                UserManager.getInstance().findBySchid(schid, owner.activity.levelListener);
            }
        } else {
            owner.activity.schoolHintView.setVisibility(View.VISIBLE);
            // For an organization, a pending submission hides the form and the confirm button;
            // otherwise both are shown again with the success hint.
            if (owner.activity.isSubmitting) {
                owner.activity.schoolHintView.setText(owner.activity.isSchool ? R.string.school_approing : R.string.org_approing);
                owner.activity.orgLayout.setVisibility(View.GONE);
                owner.activity.confirmButton.setVisibility(View.GONE);
            } else {
                owner.activity.schoolHintView
                        .setText(owner.activity.isSchool ? R.string.approve_request_success : R.string.apply_org_success);
                owner.activity.orgLayout.setVisibility(View.VISIBLE);
                owner.activity.confirmButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
