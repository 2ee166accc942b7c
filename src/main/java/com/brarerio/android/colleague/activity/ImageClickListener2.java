/*
 * Toggles a photo's selection when its thumbnail, not its checkbox, is tapped in
 * SelectedPhotoAdapter. It applies the same 15-photo cap and 10-photo threshold as
 * CheckBoxClickListener.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class ImageClickListener2 implements android.view.View.OnClickListener
{
    final SelectedPhotoAdapter adapter;
    private final String imgPath;

    ImageClickListener2(SelectedPhotoAdapter adapter_, String imgPath_) {
        this.adapter = adapter_;
        this.imgPath = imgPath_;
    }

    @Override
    public void onClick(View v) {

        // Here, membership in selectedPaths decides whether to add or remove, since there is no
        // checkbox state to read. At the cap the tap is ignored, and the toast shows only while
        // the activity is not finished.
        if (!adapter.activity.selectedPaths.contains(imgPath)) {
            if (adapter.activity.selectedPaths.size() >= 15) {
                if (!CommonUtils.isActivityFinished(adapter.activity)) {
                    Toast.makeText(adapter.activity, "最多选择15张图",
                            Toast.LENGTH_SHORT).show();
                }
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
