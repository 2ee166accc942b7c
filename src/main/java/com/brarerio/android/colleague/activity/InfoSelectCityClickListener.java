/*
 * Opens the city picker prefilled with the activity's cityValue, with is_location set.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class InfoSelectCityClickListener implements View.OnClickListener {
    final ActivityInfoSelect activity;

    InfoSelectCityClickListener(ActivityInfoSelect act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(
                activity,
                ActivityInfoSelectCitys.class);
        intent.putExtra("title", "所在城市");
        intent.putExtra("input_field_name", "偏好所在城市");
        intent.putExtra("default_input", activity.cityValue);
        intent.putExtra("is_location", true);
        // Request code 3, distinct from the 1, 2 and 4 used by the industry, job and school
        // pickers, lets the result handler tell them apart.
        activity.startActivityForResult(
                intent, 3);
    }
}
