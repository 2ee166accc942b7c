/*
 * Row view holder for TeacherImageAdapter; icon stays null until the adapter sets it.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;

class ImageHolder {

	ImageView icon;

	final TeacherImageAdapter adapter;

	ImageHolder(TeacherImageAdapter adapter) {
		this.adapter = adapter;
	}

}
