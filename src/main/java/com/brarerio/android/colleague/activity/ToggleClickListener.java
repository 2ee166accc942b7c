/*
 * Flips the selected state stored at this listener's position in the activity's list, then asks
 * the activity to redraw the selection.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final ActivityJoinSelect activity;
    private int position;

    public ToggleClickListener(ActivityJoinSelect activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The stored value must be a non-null Boolean, or unboxing it throws.
        boolean status = (boolean) activity.selectedStates.get(position);
        activity.selectedStates.set(position, !status);
        activity.refreshSelection();
    }
}
