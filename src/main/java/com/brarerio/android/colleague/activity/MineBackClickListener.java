/*
 * Back button of ActivityColleationMine: a click finishes the activity.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class MineBackClickListener implements View.OnClickListener{

	final ActivityColleationMine mineActivity;
	MineBackClickListener(ActivityColleationMine activity){
		mineActivity=activity;
	}
	@Override
	public void onClick(View v) {
		mineActivity.finish();		
	}

}
