/*
 * Handles the collect button in the job space. When the target is already collected, it sends a
 * cancel-favorite request; otherwise it opens the collect-person screen with the target uid and a
 * region remark.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

class CollectClickListener implements View.OnClickListener {
    final ActivityJobSpace activity;

    CollectClickListener(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFinishing()) {
            return;
        }
        String remark = "";
        // The remark stays empty unless the space user has a non-empty location, which is then
        // mapped to a region name.
        if (ActivityJobSpace.spaceUser.location != null && !ActivityJobSpace.spaceUser.location.isEmpty()) {
            remark = SchoolRegionLookup.getRegionName(ActivityJobSpace.spaceUser.location);
        }
        if (activity.isCollected) {
            User tUser = UserManager.getInstance().getUser();
            // Only an active session sends the request, with cancelCollectListener receiving the
            // reply. The popup menu is dismissed in both cases.
            if (UserManager.getInstance().isStatusActive()) {
                UserManager.getInstance().saveFavorite(
                        tUser.uid + "", "1",
                        "01",
                        activity.targetUid + "", remark, "", "", "", "", activity.cancelCollectListener);
            } else {
                Toast.makeText(activity, "请先登录！", Toast.LENGTH_SHORT).show();
            }
            if (activity.menuPopup != null)
                activity.menuPopup.dismiss();
        } else {
            Intent qtIntent = new Intent(activity, ActivityCollectPerson.class);
            qtIntent.putExtra("fuid", activity.targetUid + "");
            qtIntent.putExtra("location", remark);
            // Started with request code 0, so the result comes back to the activity's
            // onActivityResult.
            activity.startActivityForResult(qtIntent, 0);
        }
    }
}
