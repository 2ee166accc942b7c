/*
 * Callback that hands back a single value of any type.
 */
package com.brarerio.android.colleague.callback;

public interface ValueCallback {
    void onValue(Object value);
}
