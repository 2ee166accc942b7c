/*
 * Result listener for choosing a related school. It posts a SchoolSelectSuccessTask, or a
 * SchoolSelectFailTask carrying the failure object, to the activity's handler, without checking
 * whether the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class SchoolSelectCallback implements ResultListener
{
    final ActivitySetSchool activity;

    SchoolSelectCallback(ActivitySetSchool activitysetschool) {
        activity = activitysetschool;
    }

    @Override
    public void onSuccess(Object obj)
    {
        activity.handler.post(new SchoolSelectSuccessTask(this));
    }

    @Override
    public void onFailure(Object obj)
    {
        activity.handler.post(new SchoolSelectFailTask(this, obj));
    }
}
