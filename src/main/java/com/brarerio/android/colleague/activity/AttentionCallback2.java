/*
 * Handles the server reply to a follow-state request from ActivityColleagueSpace. The reply's
 * "data" code picks the relation icon, sends a command message naming the new state to the viewed
 * user with the current user's name and avatar URL, and is stored on the viewed profile. A failure
 * is shown as a short toast of the error object.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空间关注回调
 */
class AttentionCallback2 implements ResultListener {

    final ActivityColleagueSpace spaceActivity;

    AttentionCallback2(ActivityColleagueSpace activity) {
        spaceActivity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        if (spaceActivity.userId != null && !"".equals(spaceActivity.userId)) {
            "null".equals(spaceActivity.userId);
        }
        // The listener passes Object, so the cast throws ClassCastException unless the reply is a
        // JSONObject.
        JSONObject objs = (JSONObject) obj;
        try {
            // getString throws JSONException when "data" is absent; the icon, message and stored
            // status are then all skipped and the trace is only printed.
            String data = objs.getString("data");
            if (data.equals("00")) {
                spaceActivity.relationIcon.setImageResource(2130838771);
                // The command is "upattention" plus the code, e.g. "01" sends "upattention01".
                CommonUtils.sendCmdMessage(spaceActivity.userId,
                        "upattention00", spaceActivity.currentUser.getName(),
                        spaceActivity.currentUser.getNapicurl());
            } else if (data.equals("01")) {
                spaceActivity.relationIcon.setImageResource(2130838772);
                CommonUtils.sendCmdMessage(spaceActivity.userId,
                        "upattention01", spaceActivity.currentUser.getName(),
                        spaceActivity.currentUser.getNapicurl());
            } else if (data.equals("02")) {
                spaceActivity.relationIcon.setImageResource(2130838773);
                CommonUtils.sendCmdMessage(spaceActivity.userId,
                        "upattention02", spaceActivity.currentUser.getName(),
                        spaceActivity.currentUser.getNapicurl());

            }
            // Runs for any code, including one matched by none of the three branches, in which
            // case the icon stays as it was.
            spaceActivity.userInfo.setRelationshipstatus(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Object obj) {
        Toast.makeText(spaceActivity, obj.toString(), Toast.LENGTH_SHORT)
                .show();
    }

}
