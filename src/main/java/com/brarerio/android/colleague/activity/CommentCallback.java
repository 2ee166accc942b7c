/*
 * Forwards the comment submit result to ActivityComment's UI thread: success runs
 * CommentSuccessRunnable, failure runs CommentFailRunnable with the error object for its toast.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class CommentCallback implements ResultListener {

	final ActivityComment commentActivity;
	CommentCallback(ActivityComment activity){
		commentActivity=activity;
	}
	
	@Override
	public void onSuccess(Object obj) {
		commentActivity.runOnUiThread(new CommentSuccessRunnable(this));
		
	}

	@Override
	public void onFailure(Object obj) {
		commentActivity.runOnUiThread(new CommentFailRunnable(this,obj));
	}

}
