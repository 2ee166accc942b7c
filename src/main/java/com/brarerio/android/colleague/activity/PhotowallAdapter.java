/*
 * Feeds ActivitySelectImage_Photowall's grid from its imagePaths list. Each thumbnail is loaded
 * from its file through ImageLoader and checked when its path is in selectedPaths. Each bound cell
 * gets a PhotowallImageClickListener on the image and a PhotowallCheckListener on the checkbox.
 * Those listeners change the selection, which is capped at 5 photos, and call the activity's
 * onSelectionChanged.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.widget.MyImageView;

class PhotowallAdapter extends BaseAdapter {

    final ActivitySelectImage_Photowall activity;

    PhotowallAdapter(ActivitySelectImage_Photowall activity_) {
        this.activity = activity_;
    }

    @Override
    public int getCount() {
        return activity.imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String imgPath = activity.imagePaths.get(position);
        PhotowallViewHolder holder;
        // Views are recycled. A new cell inflates the layout and stores its holder as the tag. A
        // reused cell reads the holder back and blanks the image with all_white, so the previous
        // photo does not linger while the new one loads.
        if (convertView == null) {
            holder = new PhotowallViewHolder();
            convertView = activity.inflater.inflate(R.layout.select_multi_image_details_items, null);
            holder.thumb = (MyImageView) convertView
                    .findViewById(R.id.image);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.checkbox);
            convertView.setTag(holder);
            holder.thumb.setOnMeasureListener(new PhotowallMeasureListener(this));
        } else {
            holder = (PhotowallViewHolder) convertView.getTag();
            holder.thumb.setImageResource(R.drawable.all_white);
        }
        holder.thumb.setTag(imgPath);
        if (position < activity.selectedPaths.size()) {
            String string = activity.selectedPaths.get(position);
        }

        ImageLoader.getInstance().displayImage("file://" + imgPath, holder.thumb,
                MyApplication.getInstance().avatarOptions);
        if (activity.selectedPaths.contains(imgPath)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        if (activity.selectedPaths.size() >= 5) {
            holder.checkBox.setClickable(false);
        } else {
            holder.checkBox.setClickable(true);
        }
        // New listeners are made on every bind, so a recycled cell's listeners always carry the
        // path it currently shows.
        holder.thumb
                .setOnClickListener(new PhotowallImageClickListener(this, imgPath));

        holder.checkBox
                .setOnClickListener(new PhotowallCheckListener(this, imgPath));
        return convertView;
    }
}
