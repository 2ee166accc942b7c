package com.brarerio.android.colleague.data;

/**
 * Adds the onProgress() and onComplete() events to ResultListener
 */
public interface ExtendedResultListener extends ResultListener {
	/**
	 * Adds progress and completion callbacks on top of success and failure.
	 */
	public void onProgress(Object extra);
	public void onComplete(Object result);
}
