/*
 * Opens ActivityInfoSelectCitys to choose the city where an organisation is registered, passing a
 * title, a field name, an empty default and a location flag.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class OrgLocationClickListener implements View.OnClickListener{

	final ActivityAuthOrg activity;

	OrgLocationClickListener(ActivityAuthOrg activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				ActivityInfoSelectCitys.class);
		intent.putExtra("title", "所在城市");
		intent.putExtra("input_field_name", "企业注册所在城市");
		intent.putExtra("default_input", "");
		intent.putExtra("is_location", true);
		// The result comes back to the activity's onActivityResult under request code 1.
		activity.startActivityForResult(intent,
				1);
	}
}
