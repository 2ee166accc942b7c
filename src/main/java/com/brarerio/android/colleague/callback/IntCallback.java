/*
 * Callback that reports a registration outcome: an int value on error and nothing on success.
 */
package com.brarerio.android.colleague.callback;

public interface IntCallback {
    void onRegisterError(int value);

    void onRegisterSuccess();
}
