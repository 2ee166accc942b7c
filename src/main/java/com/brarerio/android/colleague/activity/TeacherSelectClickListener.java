/*
 * Opens the image picker for one row of the teacher image adapter and binds the chosen images to
 * that row's position.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class TeacherSelectClickListener implements View.OnClickListener {

	final TeacherImageAdapter adapter;

	private final int position;

	TeacherSelectClickListener(TeacherImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		if (!adapter.teacher.isFinishing()) {
			// UploadCallback carries the position, so the selected images are added at this row.
			adapter.teacher.uploader.pickImage(new UploadCallback(adapter.teacher, position));
		}
	}
}
