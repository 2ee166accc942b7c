package com.brarerio.android.colleague.data;

/**
 * Listener to receive results
 */
public interface ResultListener {
	/**
	 * Both callbacks take an untyped Object whose type depends on the request.
	 */
	public void onSuccess(Object result);
	public void onFailure(Object result);
}
