/*
 * Handles the save tap on ActivityAuthOrg: isSchool picks which of two inputs holds the name, an
 * empty name shows a toast and stops, and any other text goes to UserManager.findCompanyByName
 * with the activity's categoryListener receiving the reply.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.data.UserManager;

/**
 * Validates the name before saving, then looks it up; the result goes to categoryListener.
 */
class SaveOrgClickListener implements View.OnClickListener {
    final ActivityAuthOrg activity;

    SaveOrgClickListener(ActivityAuthOrg activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFinishing())
            return;
        if (activity.isSchool) {
            // Only an exactly empty string is rejected; a name made only of spaces still reaches
            // the lookup.
            if (activity.schoolNameInput.getText().toString().equals("")) {
                Toast.makeText(activity, "请输入院校全称！", Toast.LENGTH_SHORT).show();
                return;
            }
            // Both branches call the same lookup; only the input field and the toast text differ.
            UserManager.getInstance().findCompanyByName(activity.schoolNameInput.getText().toString(),
                    activity.categoryListener);
        } else {
            if (activity.orgNameEdit.getText().toString().equals("")) {
                Toast.makeText(activity, "请输入企业全称！", Toast.LENGTH_SHORT).show();
                return;
            } else {
                String key = activity.orgNameEdit.getText().toString();
                UserManager.getInstance().findCompanyByName(key, activity.categoryListener);
            }
        }
    }
}
