package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.LeaveMsg;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LeaveMessagesCallback implements ResultListener {
    final ActivityLeaveWorld activity;

    LeaveMessagesCallback(ActivityLeaveWorld activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // Results that arrive for a finishing activity are dropped.
        if (!activity.isFinishing()) {
            JSONObject jsonObject = (JSONObject) o;
            // A reply without "data" adds nothing and posts no refresh, so dismissLoading is not
            // called.
            if (jsonObject.has("data")) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    int len = jsonArray.length();
                    // Each entry needs all seven keys. A missing key throws, which drops the whole
                    // reply and skips the refresh.
                    List<LeaveMsg> received = new ArrayList<LeaveMsg>();
                    for (int i = 0; i < len; i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        LeaveMsg leaveMsg = new LeaveMsg();
                        leaveMsg.uid = obj.getString("uid");
                        leaveMsg.sid = obj.getString("sid");
                        leaveMsg.lid = obj.getString("lid");
                        leaveMsg.nick = obj.getString("nick");
                        leaveMsg.createdate = obj.getString("createdate");
                        leaveMsg.leavemsg = obj.getString("leavemsg");
                        leaveMsg.nipicurl = obj.getString("nipicurl");

                        // Messages are appended in reply order, on the UI thread, once the whole
                        // array has been read.
                        received.add(leaveMsg);
                    }
                    activity.runOnUiThread(new LeaveMessagesRefreshTask(this, received));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(Object o) {
        if (!activity.isFinishing()) {
            // Only a toast is shown; the message list stays as it was. The reply arrives on a pool
            // thread, so the toast is shown on the UI thread.
            activity.runOnUiThread(new LeaveMessagesFailToast(this));
        }
    }
}
