/*
 * Click listener for a school row's action view. It reads the school id at its row position from
 * the activity's schools list and passes it to selectSchool.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class SchoolItemEditClickListener implements android.view.View.OnClickListener {
    final SchoolListAdapter adapter;
    private final int position;

    SchoolItemEditClickListener(SchoolListAdapter schooladapter, int i) {
        adapter = schooladapter;
        position = i;
    }

    public void onClick(View view) {
        String schid;
        schid = (String) adapter.activity.schools.get(position);
        adapter.activity.selectSchool(schid);
    }
}
