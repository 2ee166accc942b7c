package com.brarerio.android.colleague.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.BitmapLoader;
import com.brarerio.android.colleague.widget.MyImageView;

/**
 * Grid of image paths, each with a checkbox; selection state lives in the activity's selectedPaths
 * and selectedPositions.
 */
class ImageGridAdapter extends BaseAdapter {

  final ActivitySelectImageDetail activity;

  ImageGridAdapter(ActivitySelectImageDetail paramActivitySelectImageDetail)
  {
    this.activity = paramActivitySelectImageDetail;
  }

  public int getCount()
  {
    return this.activity.images.size();
  }

  public Object getItem(int paramInt)
  {
    return this.activity.images.get(paramInt);
  }

  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  public View getView(int position, View paramView, ViewGroup paramViewGroup)
  {
    String str1 = (String)this.activity.images.get(position);
    ImageItemHolder itemHolder;
    if (paramView == null)
    {
      itemHolder = new ImageItemHolder();
      paramView = this.activity.inflater.inflate(R.layout.image_select_item, null);
      itemHolder.image = ((MyImageView)paramView.findViewById(R.id.select_image_img));
      itemHolder.checkBox = ((CheckBox)paramView.findViewById(R.id.select_image_check));
      paramView.setTag(itemHolder);
      // The measure listener is attached once per new view and stores the measured size used for
      // decoding.
      itemHolder.image.setOnMeasureListener(new MeasureListener(this));
    }
    else
    {
      itemHolder = (ImageItemHolder)paramView.getTag();
      // Recycled views are reset to the placeholder first so an old image never shows under a new
      // path.
      itemHolder.image.setImageResource(2130838131);
    }
    // The path tag lets the async load callback find this view; a recycled view gets the new path,
    // so late results for the old path miss it.
    itemHolder.image.setTag(str1);
    if (position < this.activity.selectedPaths.size())
    {
      String str2 = (String)this.activity.selectedPaths.get(position);
    }
    BitmapLoader bitmapLoader = BitmapLoader.getInstance();
    Bitmap localBitmap = bitmapLoader.loadBitmap(str1, this.activity.width, this.activity.height, new ImageLoadCallback(this));
    if (localBitmap != null)
      itemHolder.image.setImageBitmap(localBitmap);
    else
      itemHolder.image.setImageResource(2130838131);

    if (this.activity.selectedPaths.contains(str1))
      itemHolder.checkBox.setChecked(true);
    else
      itemHolder.checkBox.setChecked(false);
    // Once 15 paths are selected, checkboxes stop taking clicks.
    if (this.activity.selectedPaths.size() >= 15)
      itemHolder.checkBox.setClickable(false);
    else
      itemHolder.checkBox.setClickable(true);
    itemHolder.image.setOnClickListener(new ImageClickListener(this, position, str1));
    itemHolder.checkBox.setOnClickListener(new CheckClickListener(this, str1, position));
    return paramView;
  }

}
