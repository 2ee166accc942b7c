/*
 * Opens ActivitySelectImageTotal for the add tile, passing the current selectedPaths as "selected"
 * with request code 100, so the picker's result returns to the photo wall.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class PhotoWallAddClickListener implements View.OnClickListener {
    final PhotoWallAdapter adapter;
    private final int position;


    PhotoWallAddClickListener(PhotoWallAdapter adapter,
                          int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        // Only rows not marked user-selected open the picker; tapping a chosen photo's image does
        // nothing here.
        if (!adapter.activity.isFinishing()&&!adapter.activity.photoItems.get(position).isUserSelectedPic) {
            Intent intent = new Intent(adapter.activity,
                    ActivitySelectImageTotal.class);
            intent.putExtra("selected",adapter.activity.selectedPaths);
            adapter.activity.startActivityForResult(
                    intent,
                    100);
        }
    }
}
