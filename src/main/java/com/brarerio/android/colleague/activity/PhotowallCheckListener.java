/*
 * Applies a checkbox tap on a photo-wall cell to two parallel selections: the selectedPaths
 * strings and the selectedPhotos PhotoWall objects. It keeps them in step, caps them at 5, and
 * then calls onSelectionChanged.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.brarerio.android.colleague.model.PhotoWall;

class PhotowallCheckListener implements View.OnClickListener {
    final PhotowallAdapter adapter;
    private final String imgPath;

    PhotowallCheckListener(PhotowallAdapter adapter, String imgPath) {
        this.adapter = adapter;
        this.imgPath = imgPath;
    }

    @Override
    public void onClick(View v) {

        CheckBox checkbox = (CheckBox) v;
        // The checkbox has already toggled, so unchecked means remove. The path leaves
        // selectedPaths, and the first PhotoWall whose path matches ignoring case is removed. If
        // none matches, n ends equal to the size and nothing is removed.
        if (!checkbox.isChecked()) {
            adapter.activity.selectedPaths.remove(imgPath);
            int n = 0;
            while (n < adapter.activity.selectedPhotos.size()) {
                String str = adapter.activity.selectedPhotos.get(n).path;
                if (str.equalsIgnoreCase(imgPath)) {
                    break;
                }
                n++;
            }
            if (n < adapter.activity.selectedPhotos.size()) {
                adapter.activity.selectedPhotos.remove(n);
            }
        } else {
            if (adapter.activity.selectedPaths.size() >= 5) {
                Toast.makeText(adapter.activity,
                        "最多选择5张图",
                        Toast.LENGTH_SHORT).show();
                checkbox.setChecked(false);
                return;
            }
            adapter.activity.selectedPaths.add(imgPath);
            PhotoWall photoWall = new PhotoWall("", imgPath, imgPath);
            photoWall.path = imgPath;
            adapter.activity.selectedPhotos.add(photoWall);
        }
        adapter.activity.onSelectionChanged();
    }
}
