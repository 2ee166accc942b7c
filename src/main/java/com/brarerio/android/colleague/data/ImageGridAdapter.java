/*
 * Grid adapter showing one cell per ImageBean folder, with a cover image, an image count and the
 * folder name. Each cell keeps its views in an ImageGridHolder. Cover bitmaps come from
 * BitmapLoader, either at once or later through ImageLoadCallback, which finds the cell by its
 * path tag. ImageSizeListener writes the measured cell size into imageWidth and imageHeight for
 * later load requests.
 */
package com.brarerio.android.colleague.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.ImageBean;
import com.brarerio.android.colleague.widget.MyImageView;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

	private List<ImageBean> images;
	GridView gridView;
	LayoutInflater inflater;
	/**
	 * Zero until the first cell is measured, so the first loads are requested with a 0 by 0 size.
	 */
	int imageWidth = 0;
	int imageHeight = 0;

	public ImageGridAdapter(Context context, List<ImageBean> images,
			GridView gridView) {
		super();
		this.images = images;
		this.gridView = gridView;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageBean imageBean = images.get(position);
		String path = imageBean.getTopImagePath();
		ImageGridHolder holder;
		if (convertView == null) {
			holder = new ImageGridHolder();
			convertView = inflater.inflate(R.layout.layout_item_photos, null);
			holder.image = (MyImageView) convertView
					.findViewById(R.id.image__photos);
			holder.countText = (TextView) convertView
					.findViewById(R.id.text_photo_counts);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.text_folder_name);
			holder.image
					.setOnMeasureListener(new ImageSizeListener(this));
			convertView.setTag(holder);
		} else {
			holder = (ImageGridHolder) convertView.getTag();
			// A recycled cell is reset to the placeholder so the previous folder's cover does not
			// show while the new one loads.
			holder.image.setImageResource(R.drawable.bg_default);
		}
		// ImageLoadCallback uses this tag to find the cell later; once a recycled cell is
		// retagged, a late bitmap for its old path finds no view.
		holder.image.setTag(path);

		Bitmap bitmap = BitmapLoader.getInstance().loadBitmap(path, imageWidth,
				imageHeight, new ImageLoadCallback(this));
		if (bitmap != null) {
			holder.image.setImageBitmap(bitmap);
		} else {
			holder.image.setImageResource(R.drawable.bg_default);
		}
		holder.countText.setText(imageBean.getImageCounts() + "");
		holder.nameText.setText(imageBean.getFolderName());
		return convertView;
	}

}
