/*
 * Opens the same picker as the industry option but for job type, sending jobValue under field name
 * expjob together with the uid.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class InfoSelectJobClickListener implements View.OnClickListener {
    final ActivityInfoSelect activity;

    InfoSelectJobClickListener(ActivityInfoSelect act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(
                activity,
                ActivityInfoSelectHangYe.class);
        intent.putExtra("title", "职业类型");
        intent.putExtra("input_field_name", "");
        intent.putExtra("default_input", "");
        intent.putExtra("field_2", "expjob");
        intent.putExtra("value_2", activity.jobValue);
        intent.putExtra("uid", activity.uid);
        // Request code 2 separates this result from the industry one (code 1), which targets the
        // same activity.
        activity.startActivityForResult(
                intent, 2);

    }
}
