/*
 * Toggles a photo-wall selection when the image itself is tapped, choosing add or remove by
 * selectedPaths membership. It keeps selectedPhotos in step and refreshes the grid so the checkbox
 * shows the change.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.model.PhotoWall;

class PhotowallImageClickListener implements View.OnClickListener {
    final PhotowallAdapter adapter;
    private final String imgPath;

    PhotowallImageClickListener(PhotowallAdapter adapter, String imgPath) {
        this.adapter = adapter;
        this.imgPath = imgPath;
    }

    @Override
    public void onClick(View v) {

        if (adapter.activity.selectedPaths.contains(imgPath)) {
            adapter.activity.selectedPaths.remove(imgPath);
            // 判断有无的部分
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
            // At 5 selections the tap is refused with a toast. Unlike the checkbox path, no view
            // state needs undoing.
            if (adapter.activity.selectedPaths.size() >= 5) {
                Toast.makeText(adapter.activity,
                        "最多选择5张图",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            adapter.activity.selectedPaths.add(imgPath);
            // Each added PhotoWall has its path field set to imgPath, which the removal loop above
            // compares ignoring case.
            PhotoWall photoWall = new PhotoWall("", imgPath, imgPath);
            photoWall.path = imgPath;
            adapter.activity.selectedPhotos.add(photoWall);
        }
        adapter.activity.onSelectionChanged();

        adapter.activity.adapter.notifyDataSetChanged();

    }

}
