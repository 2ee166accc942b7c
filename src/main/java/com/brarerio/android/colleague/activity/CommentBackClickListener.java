/*
 * Back button of ActivityComment: a click finishes the activity.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class CommentBackClickListener implements View.OnClickListener{

	final ActivityComment commentActivity;
	
	CommentBackClickListener(ActivityComment activity){
		commentActivity=activity;
	}
	
	@Override
	public void onClick(View v) {
		commentActivity.finish();
	}

}
