/*
 * Grid adapter backed directly by ActivitySubmit.imageItems. The count is read live, so
 * notifyDataSetChanged after the list changes redraws the grid. Each cell is inflated from
 * layout_griditem_submit, or reused from convertView, and shows the item's resId drawable. Item
 * ids are simply the positions.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brarerio.android.colleague.R;

class SubmitImageAdapter extends BaseAdapter {
	final ActivitySubmit submitActivity;

	public SubmitImageAdapter(final ActivitySubmit submitActivity) {
		this.submitActivity = submitActivity;
	}

	public void checkPosition(int position) {
		if (position >= 0 && position < submitActivity.imageItems.size() - 1) {
			;
		} else {
			int size = submitActivity.imageItems.size();
		}
	}

	public SubmitImageItem getItemAt(int position) {
		// Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
		return submitActivity.imageItems.get(position);
	}

	@Override
	public int getCount() {
		int count = submitActivity.imageItems.size();
		return count;
	}

	@Override
	public Object getItem(int position) {
		SubmitImageItem item = this.getItemAt(position);
		return item;
	}

	@Override
	public long getItemId(int position) {
		long id = (long) position;
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (convertView == null) {
			view = submitActivity.getLayoutInflater().inflate(R.layout.layout_griditem_submit, null);
		}

		ImageView imageView = (ImageView) view.findViewById(R.id.imageItem);
		SubmitImageItem item = submitActivity.imageItems.get(position);
		imageView.setImageResource(item.resId);
		return view;
	}
}
