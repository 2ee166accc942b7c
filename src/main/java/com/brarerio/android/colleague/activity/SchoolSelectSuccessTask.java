/*
 * Runnable posted by SchoolSelectCallback on success. It writes the selected school id into the
 * user's related schools at the selected position. It then points the activity at that list,
 * empties and rebuilds its schools list, and redraws the adapter.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.UserManager;

class SchoolSelectSuccessTask
    implements Runnable
{
    final SchoolSelectCallback owner;

    SchoolSelectSuccessTask(SchoolSelectCallback schoolselectcallback) {
        owner = schoolselectcallback;
    }

    public void run()
    {
        UserManager.getInstance().getUser().Relatedschs.set(owner.activity.selectedPosition, owner.activity.selectedSchoolId);
        owner.activity.relatedSchools = UserManager.getInstance().getUser().Relatedschs;
        owner.activity.schools.clear();
        owner.activity.updateSchoolList();
        owner.activity.schoolAdapter.notifyDataSetChanged();
    }
}
