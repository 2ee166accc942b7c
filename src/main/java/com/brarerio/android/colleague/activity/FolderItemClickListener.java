/*
 * Opens one folder from ActivitySelectImageMain's folder grid. The tapped row's folder name looks
 * up that folder's paths in folderImageMap, which ImageScanThread fills. ActivitySelectImageDetail
 * then starts with those paths and the current selection.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class FolderItemClickListener implements AdapterView.OnItemClickListener
{
    final ActivitySelectImageMain activity;

    FolderItemClickListener(ActivitySelectImageMain activity_)
    {
        this.activity = activity_;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        String folderName = activity.imageBeans.get(position).getFolderName();
        ArrayList<String> photos = activity.folderImageMap.get(folderName);
        Intent intent = new Intent(activity, ActivitySelectImageDetail.class);
        intent.putExtra("data", photos);
        intent.putExtra("selected", activity.selectedImages);
        // The screen is started for a result with request code 200, so its answer reaches the
        // activity's onActivityResult under that code.
        activity.startActivityForResult(intent, 200);
    }
}
