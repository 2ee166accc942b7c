/*
 * Callback that receives the item the caller wants deleted.
 */
package com.brarerio.android.colleague.callback;

public interface DeleteCallback {
    void delete(Object item);
}
