/*
 * Opens the school picker in register mode, prefilled with schoolValue under the field name schid.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.R;

class InfoSelectSchoolClickListener implements View.OnClickListener {
    final ActivityInfoSelect activity;

    InfoSelectSchoolClickListener(ActivityInfoSelect act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(
                activity,
                ActivityInfoSelectSchool.class);
        intent.putExtra("title", "毕业院校");
        intent.putExtra("is_register", true);
        intent.putExtra("input_field_name", "schid");
        intent.putExtra("default_input", activity.schoolValue);
        // The hint is sent as a string resource id, an int rather than text, so the receiver must
        // read it as an int.
        intent.putExtra("hint", R.string.login_to_select_school_hint);
        activity.startActivityForResult(intent, 4);
    }
}
