/*
 * Delete-button listener for rows with a real photo URL. It passes the row's Data and position to
 * PhotoWallAdapter.deletePhoto, which sends the delete request through UserManager.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.model.Data;

/**
 * 
 * 确认删除照片的监听
 *
 */
class PhotoWallPictureClickListener implements View.OnClickListener {

	private final Data data;
	private final int position;
	final PhotoWallAdapter adapter;

	PhotoWallPictureClickListener(PhotoWallAdapter photoWallAdapter,
	                                     Data data, int position) {
		this.adapter = photoWallAdapter;
		this.data = data;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		adapter.deletePhoto(data, position);
	}
}
