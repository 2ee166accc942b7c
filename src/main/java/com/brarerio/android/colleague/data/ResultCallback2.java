/*
 * One-method callback that receives a result as a plain Object.
 */
package com.brarerio.android.colleague.data;

public interface ResultCallback2 {
	void onResult(Object pojo);

}
