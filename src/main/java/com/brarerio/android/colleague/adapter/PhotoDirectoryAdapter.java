/*
 * Backs a list of photo directories. Each row is inflated once, given a PhotoDirectoryViewHolder
 * as its tag, and rebound on every getView call to the directory at its position.
 */
package com.brarerio.android.colleague.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.PhotoDirectory;
import com.brarerio.android.colleague.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片目录项适配器
 */
public class PhotoDirectoryAdapter extends BaseAdapter {
	/**
	 * 照片目录列表
	 */
	private List<PhotoDirectory> directories = new ArrayList<PhotoDirectory>();

	/**
	 * 初始化照片目录项适配器
	 * 
	 * @param directories
	 *            照片目录列表
	 */
	public PhotoDirectoryAdapter(List<PhotoDirectory> directories) {
		// The caller's list is kept by reference, so later changes to it show once the adapter is
		// notified.
		this.directories = directories;
	}

	/**
	 * 获取照片目录
	 * 
	 * @param position
	 *            照片目录位置
	 * @return 照片目录
	 */
	public PhotoDirectory getDirectory(int position) {
		return directories.get(position);
	}

	@Override
	public int getCount() {
		// Logs the size on every count query.
		Logger.log("TAG", "数量="+directories.size());
		return directories.size();
	}

	@Override
	public Object getItem(int i) {
		return getDirectory(i);
	}

	@Override
	public long getItemId(int i) {
		// Row ids are the directory's hashCode, so they are only as distinct as that hashCode.
		return directories.get(i).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoDirectoryViewHolder holder;

		if (convertView == null) {
			// Inflating against parent with attachToRoot false gives the row the parent's layout
			// params without adding it to the parent.
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.__picker_item_photo_directory, parent, false);

			holder = new PhotoDirectoryViewHolder(this, convertView);

			convertView.setTag(holder);
		} else {
			holder = (PhotoDirectoryViewHolder) convertView.getTag();
		}

		holder.bind(directories.get(position));

		return convertView;
	}
}
