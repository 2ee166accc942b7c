/*
 * Background thread that waits one second and then posts CommentRefreshRunnable to the UI thread.
 */
package com.brarerio.android.colleague.activity;

class CommentRefreshThread extends Thread{

	final ActivityComment commentActivity;
	
	CommentRefreshThread(ActivityComment activity){
		commentActivity=activity;
	}
	
	@Override
	public void run() {
		super.run();
		if(!commentActivity.isFinishing()){
			try {
				// If interrupted, the trace is printed and the refresh is posted at once; the
				// runnable checks finishing again.
				sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			commentActivity.runOnUiThread(new CommentRefreshRunnable(this));
		}
	}
}
