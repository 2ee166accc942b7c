/*
 * Receives the result of a list load; JsonListLoader passes null for no data.
 */
package com.brarerio.android.colleague.data;

public interface DataListener {
	public void onDataReady(Object data);
}
