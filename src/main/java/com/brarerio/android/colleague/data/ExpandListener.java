/*
 * Callback told which list position was toggled and its new expanded state.
 */
package com.brarerio.android.colleague.data;

public interface ExpandListener {
    void onToggled(int position, boolean expanded);
}
