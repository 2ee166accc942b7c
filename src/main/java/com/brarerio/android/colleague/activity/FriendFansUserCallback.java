/*
 * Handles a user lookup from the fans screen: a Map holding "user" and "attstate" is stored on the
 * activity, and for a user whose rid is outside a fixed set the job space screen is opened.
 * Failures carry a String message posted to the UI thread as a toast.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brarerio.android.colleague.data.ConfigHolder;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.User;

import java.util.Map;

class FriendFansUserCallback implements ResultListener {
    final ActivityFriendFans activity;

    FriendFansUserCallback(ActivityFriendFans act) {
        this.activity = act;
    }

    @Override
    public void onSuccess(Object data) {
        Map<String,Object> map = (Map<String,Object>) data;
        User u = (User) map.get("user");
        activity.attState = (String)map.get("attstate");
        // Both a non-empty attstate and a user are required; otherwise the reply is dropped
        // without any feedback.
        if ((activity.attState != null && !activity.attState.isEmpty())
                && u != null) {
            activity.user = u;
            // users with role 05, 06, 07, 09 or 10 don't open a job space
            if (!u.rid.equalsIgnoreCase("05")
                    && !u.rid.equalsIgnoreCase("06")
                    && !u.rid.equalsIgnoreCase("07")
                    && !u.rid.equalsIgnoreCase("09")
                    && !u.rid.equalsIgnoreCase("10")) {
                // The user is handed over through a static field set before startActivity,
                // alongside the type, uid and attstate extras.
                ActivityJobSpace.spaceUser = u;
                Intent intent = new Intent(
                        activity,
                        ActivityJobSpace.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", activity.user.mUserType);
                intent.putExtras(bundle);

                intent.putExtra("is_self", false);
                intent.putExtra("uid", activity.user.uid);
                intent.putExtra("attstate", activity.attState);
                activity.startActivity(intent);

                // Privacy level and attstate go into ConfigHolder only after the screen has been
                // started.
                ConfigHolder.getInstance().setFirstCode(u.privacylevel);
                ConfigHolder.getInstance().setSecondCode(activity.attState);
            }
        }
    }

    @Override
    public void onFailure(Object data) {
        String message = (String) data;
        activity.runOnUiThread(new FriendFansErrorToastTask(this, message));
    }
}
