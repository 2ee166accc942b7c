/*
 * Handles the server's reply to a comment submitted from ActivityShareFragmentPicInfo2. On success
 * it sends an updateCnt command for the user, stores the reply's integer data field in the
 * activity's listId and starts the repost request. On failure it hides the loading indicator and
 * shows a toast. Nothing happens once the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CommentCountCallback implements ResultListener
{
    final ActivityShareFragmentPicInfo2 activity;
    private final ColleagueUser user;

    CommentCountCallback(ActivityShareFragmentPicInfo2 activityshare, ColleagueUser colleagueuser) {
        activity = activityshare;
        user = colleagueuser;
    }

    @Override
    public void onSuccess(Object obj)
    {
        if(!activity.isFinishing())
            try
            {
                // This is sent before parsing, so it still goes out when the reply has no integer
                // data field; in that case JSONException skips the repost.
                CommonUtils.sendCommand(user.getUserid(), "updateCnt");
                JSONObject jsonobject = new JSONObject(obj.toString());
                activity.listId = jsonobject.getInt("data");
                activity.sendRepostRequest();
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
    }

    @Override
    public void onFailure(Object obj)
    {
        if(!activity.isFinishing())
        {
            CommonUtils.dismissLoading();
            ToastUtil.showToast(activity, "提交评论失败");
        }
    }
}
