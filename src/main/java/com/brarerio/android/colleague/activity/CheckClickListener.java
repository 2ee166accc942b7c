/*
 * Toggles one image's selection from its grid checkbox, keeping the activity's selectedPaths and
 * selectedPositions lists in step, then refreshes the title.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.CheckBox;

class CheckClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    private final String path;
    private final int position;

    CheckClickListener(ImageGridAdapter adapter, String path, int position) {
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    public void onClick(View v) {
        if (((CheckBox) v).isChecked()) {
            // The click has already flipped the checkbox, so at 15 selections a new check is
            // undone and nothing is recorded; with 14 selected, the check goes through and makes
            // 15.
            if (this.adapter.activity.selectedPaths.size() >= 15) {
                ((CheckBox) v).setChecked(false);
                return;
            }
            this.adapter.activity.selectedPaths.add(this.path);
            this.adapter.activity.selectedPositions.add(Integer.valueOf(this.position));
        } else {
            this.adapter.activity.selectedPaths.remove(this.path);
            // remove by value, not by index
            this.adapter.activity.selectedPositions.remove(Integer.valueOf(this.position));
        }
        this.adapter.activity.updateTitle();
    }
}
