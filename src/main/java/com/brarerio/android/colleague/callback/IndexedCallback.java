/*
 * Callback that receives an item together with its position in a list.
 */
package com.brarerio.android.colleague.callback;

public interface IndexedCallback {
    void onCallback(Object item, int position);
}
