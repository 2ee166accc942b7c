/*
 * Opens ActivityInfoSelectHangYe for the industry direction, sending the current industryValue as
 * value_2 under field name eindustry, together with the uid.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class InfoSelectIndustryClickListener implements View.OnClickListener {
    final ActivityInfoSelect activity;

    InfoSelectIndustryClickListener(ActivityInfoSelect act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(
                activity,
                ActivityInfoSelectHangYe.class);
        intent.putExtra("title", "行业方向");
        intent.putExtra("input_field_name", "");
        intent.putExtra("default_input", "");
        intent.putExtra("field_2", "eindustry");
        intent.putExtra("value_2", activity.industryValue);
        intent.putExtra("uid", activity.uid);
        // Request code 1; the job picker opens the same activity with code 2, so the code and
        // field_2 tell the two results apart.
        activity.startActivityForResult(
                intent, 1);
    }
}
