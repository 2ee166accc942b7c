/*
 * Grid adapter over ActivityJBCreateShareTeacher's imageItems, with one ImageView per cell.
 * Selected items load their url with the avatar display options and CENTER_CROP; unselected ones
 * show a fixed drawable with CENTER_INSIDE. Each bound cell gets a TeacherSelectClickListener for
 * its position. The adapter reads imageItems on each call and keeps no copy.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;

class TeacherImageAdapter extends BaseAdapter {
    final ActivityJBCreateShareTeacher teacher;

    public TeacherImageAdapter(ActivityJBCreateShareTeacher teacher) {
        this.teacher = teacher;
    }

    public ImageItem getImageItem(int position) {
        return teacher.imageItems.get(position);
    }

    @Override
    public int getCount() {
        return teacher.imageItems.size();
    }

    @Override
    public Object getItem(int position) {
        return getImageItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder = null;
        // The parent's child count before this cell is attached.
        int totalViewCount = parent.getChildCount();
        // Only the icon is cached in the ImageHolder; a recycled cell reuses it, so scale type,
        // image and listener are all set again on each bind.
        if (convertView == null) {
            convertView = teacher.getLayoutInflater().inflate(R.layout.activity_personal_manager_adapter, null);
            holder = new ImageHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_adapter_personal_manager_setHome);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        // Binds every cell whose position is inside the list, so a recycled view never keeps
        // another item's image and listener.
        if (position >= 0 && position < teacher.imageItems.size()) {
            ImageItem item = teacher.imageItems.get(position);
            if (item.selected) {
                holder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage(item.url, holder.icon, MyApplication.getInstance().avatarOptions);
            } else {
                // The scale type is reset together with the image, otherwise a recycled selected
                // cell would keep CENTER_CROP.
                holder.icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.icon.setImageResource(2130837548);
            }

            holder.icon.setOnClickListener(new TeacherSelectClickListener(this, position));
        }
        return convertView;
    }
}
