/*
 * Ends the final registration step. On success it opens the next screen, chosen by whether the
 * current user has a picture URL, then calls exitApp(false); on failure it shows the error as a
 * long toast.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class RegisterFinishCallback implements ResultListener {
    final ActivityInstructionRegisterStepThree activity;

    RegisterFinishCallback(ActivityInstructionRegisterStepThree activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // Loading is dismissed before the finishing check, so it is cleared even when the activity
        // has already gone.
        CommonUtils.dismissLoading();
        if (!CommonUtils.isActivityFinished(activity)) {
            // A non-empty picture URL sends the user to ActivityMain; an empty one takes the else
            // branch.
            if (!CurrentUser.getInstance().getUser().getNapicurl()
                    .equals("")) {
                Intent intent = new Intent(activity, ActivityMain.class);
                activity.startActivity(intent);
            } else {
                // Like ActivityOpen: without a picture the user starts in the own colleague space.
                activity.startActivity(new Intent(activity, ActivityColleagueSpace.class));
            }

            // This runs after startActivity, so the next screen has already been requested when
            // exitApp is called.
            MyApplication.getInstance().exitApp(false);
        }
    }

    @Override
    public void onFailure(Object error) {
        CommonUtils.dismissLoading();
        if (!CommonUtils.isActivityFinished(activity)) {
            Toast.makeText(activity, error.toString(),
                    Toast.LENGTH_LONG).show();
        }
    }
}
