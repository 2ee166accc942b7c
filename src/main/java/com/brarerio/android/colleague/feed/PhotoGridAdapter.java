/*
 * Backs the header grid with the fragment's photos list, which is read live on every call, so
 * changes show after the next notifyDataSetChanged. Each cell is a CENTER_CROP ImageView loaded
 * through the shared ImageLoader. The adapter is also every cell's click listener and uses isSelf
 * to decide whether a tap opens one's own wall or the picture viewer.
 */
package com.brarerio.android.colleague.feed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.activity.ActivityResumeShowImage;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.model.PhotoWall;

import java.util.ArrayList;

/**
 * 同事空间列表头部的照片墙：每张照片一格（正方形），点击打开自己的照片墙，或从点中的那张起看别人的照片。
 */
class PhotoGridAdapter extends BaseAdapter implements View.OnClickListener {

	private final ColleagueSpaceListFragment fragment;

	PhotoGridAdapter(ColleagueSpaceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.photos.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell keeps the size and click listener set when it was created, and only gets
		// a new picture.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(fragment.getActivity());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// 格子宽度由 GridView 的列宽决定，高度取 GridView 设定的高（量第一格时它还没有实际高度）
			int size = parent.getLayoutParams().height;
			imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
			imageView.setOnClickListener(this);
		}
		Data data = fragment.photos.get(position);
		ImageLoader.getInstance().displayImage(data.getPhotourl(), imageView, MyApplication.getInstance().roundedOptions);
		return imageView;
	}

	@Override
	public void onClick(View v) {
		// One's own wall opens its settings; another's pictures open in the viewer at the tapped one.
		if (fragment.isSelf) {
			fragment.openPhotoWall();
		} else {
			ArrayList<PhotoWall> list = new ArrayList<PhotoWall>();
			for (Data data : fragment.photos) {
				// The photo URL fills both of PhotoWall's URL arguments.
				list.add(new PhotoWall(data.getPhotowallid(), data.getPhotourl(), data.getPhotourl()));
			}
			Intent intent = new Intent(fragment.getActivity(), ActivityResumeShowImage.class);
			intent.putExtra("photo", list);
			// The index comes from the cell's place in the grid, since the listener is shared and
			// the view itself carries no position.
			intent.putExtra("position", ((AdapterView<?>) v.getParent()).getPositionForView(v));
			fragment.startActivity(intent);
		}
	}
}
