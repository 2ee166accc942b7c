/*
 * Click listener that shows ActivityVG's hint text and toggles its content layout between shown
 * and gone, using the activity's loaded flag as the toggle state.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.R;

class ToggleTextClickListener implements View.OnClickListener {
    final ActivityVG activity;

    @Override
    public void onClick(View view) {
        if (!activity.isFinishing()) {
            activity.hintText.setVisibility(View.VISIBLE);

            // The flag is read before it is flipped: with loaded true, this tap sets the
            // visible-groups hint, shows the content and leaves loaded false, so the next tap
            // hides the content.
            if (activity.loaded) {
                activity.hintText.setText(R.string.vg_hint_visible_groups);
                activity.contentLayout.setVisibility(View.VISIBLE);
            } else {
                activity.hintText.setText(R.string.vg_hint_invisible_groups);
                activity.contentLayout.setVisibility(View.GONE);
            }
            activity.loaded = !activity.loaded;
        }
    }

    ToggleTextClickListener(ActivityVG activity) {
        this.activity = activity;
    }
}
