/*
 * Listener for ActivityColleagueSpace requests whose result is ignored: success and failure both
 * do nothing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class EmptyCallback implements ResultListener{

	final ActivityColleagueSpace spaceActivity;
	
	EmptyCallback(ActivityColleagueSpace activity){
		spaceActivity=activity;
	}
	
	@Override
	public void onSuccess(Object obj) {
	}

	@Override
	public void onFailure(Object obj) {
	}

}
