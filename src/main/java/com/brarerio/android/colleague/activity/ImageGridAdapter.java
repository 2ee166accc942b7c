/*
 * Binds the image picker grid, where each cell shows a thumbnail for one path from the activity's
 * images list and a checkbox that reflects selectedPaths. Thumbnails come from BitmapLoader at the
 * size last reported through MeasureListener. When a bitmap is not ready, a placeholder is shown
 * and ImageLoadCallback fills the cell later by finding the view tagged with that path. Each bind
 * attaches new ImageClickListener and CheckClickListener instances that carry the current position
 * and path.
 */
package com.brarerio.android.colleague.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.BitmapLoader;
import com.brarerio.android.colleague.widget.MyImageView;

class ImageGridAdapter extends BaseAdapter {

  final ActivitySelectImageDetail activity;

  ImageGridAdapter(ActivitySelectImageDetail activity)
  {
    this.activity = activity;
  }

  public int getCount()
  {
    return this.activity.images.size();
  }

  public Object getItem(int position)
  {
    return this.activity.images.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    String path = (String)this.activity.images.get(position);
    ImageItemHolder itemHolder;
    if (convertView == null)
    {
      itemHolder = new ImageItemHolder();
      convertView = this.activity.inflater.inflate(R.layout.image_select_item, null);
      itemHolder.image = ((MyImageView)convertView.findViewById(R.id.select_image_img));
      itemHolder.checkBox = ((CheckBox)convertView.findViewById(R.id.select_image_check));
      convertView.setTag(itemHolder);
      itemHolder.image.setOnMeasureListener(new MeasureListener(this));
    }
    else
    {
      itemHolder = (ImageItemHolder)convertView.getTag();
      // A recycled cell is first reset to the placeholder, so it does not keep showing the
      // previous path's bitmap.
      itemHolder.image.setImageResource(2130838131);
    }
    // ImageLoadCallback searches for this path tag, so after a recycled view is retagged, a late
    // load for its old path no longer finds it.
    itemHolder.image.setTag(path);
    if (position < this.activity.selectedPaths.size())
    {
      String selectedPath = (String)this.activity.selectedPaths.get(position);
    }
    BitmapLoader bitmapLoader = BitmapLoader.getInstance();
    Bitmap bitmap = bitmapLoader.loadBitmap(path, this.activity.width, this.activity.height, new ImageLoadCallback(this));
    if (bitmap != null)
      itemHolder.image.setImageBitmap(bitmap);
    else
      itemHolder.image.setImageResource(2130838131);

    if (this.activity.selectedPaths.contains(path))
      itemHolder.checkBox.setChecked(true);
    else
      itemHolder.checkBox.setChecked(false);
    if (this.activity.selectedPaths.size() >= 15)
      itemHolder.checkBox.setClickable(false);
    else
      itemHolder.checkBox.setClickable(true);
    itemHolder.image.setOnClickListener(new ImageClickListener(this, position, path));
    itemHolder.checkBox.setOnClickListener(new CheckClickListener(this, path, position));
    return convertView;
  }

}
