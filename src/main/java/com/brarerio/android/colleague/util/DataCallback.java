/*
 * A single-method callback; the dialog listeners in this package call it with null.
 */
package com.brarerio.android.colleague.util;

public interface DataCallback {
    void onResult(Object data);
}
