/*
 * Result listener for setting the default school. It posts a DefaultSchoolSaveTask carrying the
 * chosen id and the reply, or a DefaultSchoolErrorTask, to the activity's handler so that their
 * work runs on that handler's thread.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class SetSchoolDefaultCallback implements ResultListener
{
    final ActivitySetSchool activity;
    private final String schoolId;

    SetSchoolDefaultCallback(ActivitySetSchool activitysetschool, String s)
    {
        activity = activitysetschool;
        schoolId = s;
    }

    @Override
    public void onSuccess(Object obj)
    {
        activity.handler.post(new DefaultSchoolSaveTask(this, schoolId, obj));
    }

    @Override
    public void onFailure(Object obj)
    {
        activity.handler.post(new DefaultSchoolErrorTask(this, obj));
    }
}
