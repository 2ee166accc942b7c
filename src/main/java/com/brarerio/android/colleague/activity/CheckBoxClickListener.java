/*
 * Handles a tap on a thumbnail's checkbox in SelectedPhotoAdapter. It updates the activity's
 * shared selectedPaths list, which is capped at 15 entries. It then tells the activity whether 10
 * or more paths are selected and refreshes the grid.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

class CheckBoxClickListener implements View.OnClickListener
{
    final SelectedPhotoAdapter adapter;
    private final String imgPath;

    CheckBoxClickListener(SelectedPhotoAdapter adapter_, String imgPath) {
        this.adapter = adapter_;
        this.imgPath = imgPath;
    }

    @Override
    public void onClick(View v) {

        CheckBox checkbox = (CheckBox) v;
        // The checkbox has already toggled itself when onClick runs, so isChecked() gives the new
        // state. When 15 paths are already selected, that toggle is undone.
        if (checkbox.isChecked()) {
            if (adapter.activity.selectedPaths.size() >= 15) {
                Toast.makeText(adapter.activity, "最多选择15张图",
                        Toast.LENGTH_SHORT).show();
                checkbox.setChecked(false);
                return;
            }
            adapter.activity.selectedPaths.add(imgPath);
        } else {
            adapter.activity.selectedPaths.remove(imgPath);
        }
        if (adapter.activity.selectedPaths.size() >= 10) {
            adapter.activity.onManySelected();
        } else {
            adapter.activity.onFewSelected();
        }
        adapter.activity.adapter.notifyDataSetChanged();
    }
}
