package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.data.UserManager;

/**
 * Validates the name before saving. Only the company branch makes a request, and its result goes
 * to categoryListener.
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
            // A non-empty school name passes with no further action in this listener.
            if (activity.schoolNameInput.getText().toString().equals("")) {
                Toast.makeText(activity, "请输入院校全称！", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            if (activity.orgNameEdit.getText().toString().equals("")) {
                Toast.makeText(activity, "请输入企业全称！", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The name is sent untrimmed. A name of only spaces passes the empty check above.
                String key = activity.orgNameEdit.getText().toString();
                UserManager.getInstance().findCompanyByName(key, activity.categoryListener);
            }
        }
    }
}
