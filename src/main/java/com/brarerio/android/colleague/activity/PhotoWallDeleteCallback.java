/*
 * Handles the reply to deletePhoto. Success removes the row locally and sets the screen's result.
 * Failure shows the message from the failure object. Both outcomes dismiss the loading indicator.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Callback for deleting a photo wall photo
 *
 */
class PhotoWallDeleteCallback implements ResultListener {
    private final int position;
    final PhotoWallAdapter adapter;

    PhotoWallDeleteCallback(PhotoWallAdapter photoWallAdapter, int position) {
        this.position = position;
        this.adapter = photoWallAdapter;
    }

    @Override
    public void onSuccess(Object obj) {
        CommonUtils.dismissLoading();
        Toast.makeText(adapter.activity, "删除成功",
                Toast.LENGTH_SHORT).show();
        // position is the index captured when the row was bound. insertPos is lowered by one with
        // each removal, so 4 becomes 3.
        adapter.activity.photoItems.remove(position);
        adapter.activity.insertPos--;
        adapter.activity.photoAdapter.notifyDataSetChanged();
        // The wall behind reloads on 150 when this screen closes.
        adapter.activity.setResult(150);
    }

    @Override
    public void onFailure(Object obj) {
        CommonUtils.dismissLoading();
        Toast.makeText(adapter.activity, obj.toString(),
                Toast.LENGTH_SHORT).show();

    }
}
