/*
 * Single-method result callback; JsonListLoader registers itself with RequestSender through it.
 */
package com.brarerio.android.colleague.data;

public interface ResultCallback {
	public void onResult(Object result);
}
