/*
 * Receives the image paths chosen in the picker and inserts them into the teacher activity at the
 * stored position.
 */
package com.brarerio.android.colleague.activity;

import java.util.Vector;

class UploadCallback implements UploadResultListener {

	int position;

	final ActivityJBCreateShareTeacher teacher;

	UploadCallback(ActivityJBCreateShareTeacher teacher, int position) {
		this.teacher = teacher;
		this.position = position;
	}

	@Override
	public void onImagesSelected(Vector<String> url) {
		teacher.addImages(position, url);
		// Marks the activity as changed after adding the images.
		teacher.changed = true;
	}

}
