/*
 * Callback that delivers two result values of any type in one call.
 */
package com.brarerio.android.colleague.callback;

public interface PairCallback {
    void onResult(Object value1, Object value2);
}
