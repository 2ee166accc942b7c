/*
 * Back button of ActivityCollectPerson: a click finishes the activity without setting a result.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class CollectBackClickListener implements View.OnClickListener {

	final ActivityCollectPerson personActivity;

	CollectBackClickListener(ActivityCollectPerson activity) {
		personActivity = activity;
	}

	@Override
	public void onClick(View v) {
		personActivity.finish();
	}

}
