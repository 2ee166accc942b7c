/*
 * Adapter for a horizontal strip of photos. getView inflates scroll_photo_item only when no
 * recycled row is handed in, loads the row's photosurl into its image through the shared
 * ImageLoader with the application's roundedOptions, and hides the four selection frames. The
 * count and the items come straight from the list given to the constructor, and item ids are
 * simply positions.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.PhotoWall;

import java.util.List;

/**
 * 照片墙底部横向缩略图条的数据：每项显示一张照片（photosurl），
 * 四个角的选中框img_select_1..4开始时隐藏，选中时由监听器显示。
 */
public class PhotoGalleryAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Held as given, not copied, so changes the caller makes to this list appear once the adapter
     * is told its data changed.
     */
    private final List<PhotoWall> photos;

    public PhotoGalleryAdapter(Context context, List<PhotoWall> photos) {
        this.inflater = LayoutInflater.from(context);
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps whatever an earlier position left on it, so every per-row state
        // below is set again on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.scroll_photo_item, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.image);
        ImageLoader.getInstance().displayImage(photos.get(position).photosurl, image,
                MyApplication.getInstance().roundedOptions);
        // Hidden on every call because a recycled row may still show frames that a listener made
        // visible for another item.
        convertView.findViewById(R.id.img_select_1).setVisibility(View.GONE);
        convertView.findViewById(R.id.img_select_2).setVisibility(View.GONE);
        convertView.findViewById(R.id.img_select_3).setVisibility(View.GONE);
        convertView.findViewById(R.id.img_select_4).setVisibility(View.GONE);
        return convertView;
    }
}
