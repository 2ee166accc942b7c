/*
 * Opens ActivityShareSetTips for one photo, passing the whole photoItems list as "data", the row
 * position and type 10, with request code 100.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class PhotoWallShareClickListener implements View.OnClickListener {
    final PhotoWallAdapter adapter;
    private final int position;

    PhotoWallShareClickListener(PhotoWallAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ActivityShareSetTips.class);

        Bundle bundle = new Bundle();
        // photoItems must be serializable to go through putSerializable. Request code 100 is also
        // used by the add tile's picker.
        bundle.putSerializable("data",adapter.activity.photoItems);
        bundle.putInt("position",position);
        bundle.putInt("type",10);
        intent.putExtras(bundle);
        adapter.activity.startActivityForResult(intent,100);

    }
}
