/*
 * Switches ActivitySelectImageTotal's grid to a single folder. Picking a row in the folder popup
 * replaces imagePaths with that folder's photo paths, shows the folder's name, refreshes the
 * adapter and closes the popup.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;

import com.brarerio.android.colleague.model.Photo;

import java.util.ArrayList;

//  从文件夹选择照片
class FolderSelectListener implements AdapterView.OnItemClickListener
{
   final ActivitySelectImageTotal activity;

    FolderSelectListener(ActivitySelectImageTotal activity_) {
        this.activity = activity_;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // imagePaths is read directly by SelectedPhotoAdapter, so it is refilled in place.
        // selectedPaths is left untouched, so picks made in other folders survive.
        activity.imagePaths.clear();
        ArrayList<Photo> photos = activity.folderList.get(position).getPhotos();
        for (Photo p : photos)
        {
            activity.imagePaths.add(p.getPath());
        }
        activity.folderNameView.setText(activity.folderList.get(position).getName());
        activity.adapter.notifyDataSetChanged();
        activity.folderPopup.dismiss();
    }
}
