/*
 * Runnable posted by SetSchoolDefaultCallback on success. It records the chosen school as the
 * current HR user's default and applies the JSON reply through UserInfoParser. It then redraws the
 * school list so that SchoolListAdapter moves the highlight to the new default row.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.UserInfoParser;
import com.brarerio.android.colleague.data.UserManager;

import org.json.JSONObject;

class DefaultSchoolSaveTask
    implements Runnable
{
    final SetSchoolDefaultCallback owner;
    private final String schoolId;
    private final Object result;

    DefaultSchoolSaveTask(SetSchoolDefaultCallback setschooldefaultcallback, String s, Object obj)
    {
        owner = setschooldefaultcallback;
        schoolId = s;
        result = obj;
    }

    public void run()
    {
        UserManager.getInstance().getUser().mHR.defaultschid = schoolId;
        // The reply must be a JSONObject, or this cast throws.
        JSONObject jsonobject = (JSONObject)result;
        UserInfoParser userinfoparser = new UserInfoParser();
        userinfoparser.applyUserInfo(jsonobject);
        owner.activity.schoolAdapter.notifyDataSetChanged();
    }
}
