package com.brarerio.android.colleague.callback;

/**
 * A callback that receives the value chosen in a dialog (see ValueCallback).
 */
public interface BaseCallback extends ValueCallback {
}
