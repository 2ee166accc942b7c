/*
 * Feeds ActivitySelectImageTotal's grid from imagePaths, so the grid shows all scanned photos, or
 * one folder after FolderSelectListener refills that list. Each cell loads its file through
 * ImageLoader and is checked when its path is in selectedPaths. It gets an ImageClickListener2 on
 * the image and a CheckBoxClickListener on the checkbox. Those listeners edit selectedPaths and
 * call notifyDataSetChanged, which redraws every cell through this method.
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

/**
 * 所有图片Adapter
 */
class SelectedPhotoAdapter extends BaseAdapter
{

    final ActivitySelectImageTotal activity;

    SelectedPhotoAdapter(ActivitySelectImageTotal activity_) {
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
        boolean isEnabled = true;// 设置checkbox可用
        String imgPath = activity.imagePaths.get(position);
        ViewHolder2 holder2;

        // A reused cell keeps its holder in the view tag and is blanked with all_white first, so a
        // recycled view does not briefly show the previous path's image.
        if (convertView == null) {
            holder2 = new ViewHolder2();
            convertView = activity.inflater.inflate(R.layout.select_multi_image_details_items, null);
            holder2.thumb = (MyImageView) convertView.findViewById(R.id.image);
            holder2.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(holder2);
            holder2.thumb.setOnMeasureListener(new ThumbMeasureListener(this));
        } else {
            holder2 = (ViewHolder2) convertView.getTag();
            holder2.thumb.setImageResource(R.drawable.all_white);
        }

        ImageLoader.getInstance().displayImage("file://" + imgPath, holder2.thumb,
                MyApplication.getInstance().cachedNoFadeOptions);

        if (activity.selectedPaths.contains(imgPath)) {
            holder2.checkBox.setChecked(true);
        } else {
            holder2.checkBox.setChecked(false);
        }

        // At exactly 15 selections, the listeners' cap, every checkbox is disabled, including
        // checked ones. Images stay tappable, so ImageClickListener2 can still deselect.
        if (activity.selectedPaths.size() == 15) {
            isEnabled = false;
        } else {
            isEnabled = true;
        }

        holder2.checkBox.setEnabled(isEnabled);

        holder2.thumb.setOnClickListener(new ImageClickListener2(this, imgPath));

        holder2.checkBox
                .setOnClickListener(new CheckBoxClickListener(this, imgPath));

        return convertView;
    }
}
