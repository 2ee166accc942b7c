/*
 * Holds one directory row's cover, name and count views, found once at construction, and fills
 * them from a PhotoDirectory on each bind.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.PhotoDirectory;

class PhotoDirectoryViewHolder {
	final PhotoDirectoryAdapter adapter;
	public ImageView cover;
	public TextView name;
	public TextView count;

	public PhotoDirectoryViewHolder(PhotoDirectoryAdapter adapter, View view) {
		this.adapter = adapter;
		cover = (ImageView) view.findViewById(R.id.cover);
		name = (TextView) view.findViewById(R.id.name);
		count = (TextView) view.findViewById(R.id.count);
	}

	public void bind(PhotoDirectory directory) {

		// Options are rebuilt on each bind; they cache in memory and on disk and fall back to the
		// default picker photo for an empty URI.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.showImageForEmptyUri(R.drawable.__picker_default_photo).build();

		ImageLoader.getInstance().displayImage("file://" + directory.getCoverPath(), cover, options);
		name.setText(directory.getName());
		int count_num = directory.getPhotos().size();
		// Three photos read "3张"; an empty directory reads "0张".
		if (count_num > 0) {
			this.count.setText(count_num + "张");
		} else {
			this.count.setText("0张");
		}
	}
}
