/*
 * Shows up to nine images of a shared item in a grid, loading each through the shared ImageLoader
 * with cached, downscaled bitmaps. A click on a cell starts a full-screen viewer through
 * ShareImageClickListener, which reads this adapter's fields. These include the news id, comment
 * count and optional ShareModel that the longer constructor stores. setData swaps the url and
 * description arrays and refreshes the grid.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.ShareModel;

public class ShareImageAdapter extends BaseAdapter{
	Context context;
	String[] urls,descriptions;
	
	String newsId;
	int commentCount;
	
	boolean showBottom;
	ShareModel shareModel;
	
	/**
	 * Caches on disk and in memory, honours EXIF orientation, waits 100ms before loading and
	 * decodes to RGB_565 to halve bitmap memory.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
	.cacheOnDisk(true).cacheInMemory(true).considerExifParams(true).delayBeforeLoading(100).bitmapConfig(Bitmap.Config.RGB_565).build();
	
	/**
	 * This constructor leaves newsId null, commentCount 0, shareModel null and showBottom false
	 * for the click listener to pass on.
	 */
	public ShareImageAdapter(Context c,String[] imageUrls,String[] descriptions){
		this.context=c;
		this.urls=imageUrls;
		this.descriptions=descriptions;
	}
	
	public ShareImageAdapter(Context c,String[] imageUrls,String[] descriptions,String newsId,int commentCount,ShareModel shareModel,boolean showBottom){
		this.context=c;
		this.urls=imageUrls;
		this.descriptions=descriptions;
		
		this.newsId=newsId;
		this.commentCount=commentCount;
		this.shareModel=shareModel;
		this.showBottom=showBottom;
	}
	
	public void setData(String[] imageUrls,String[] descriptions) {
		this.urls=imageUrls;
		this.descriptions=descriptions;
		notifyDataSetChanged();
	}
	
	public int getCount() {

		// The grid is capped at nine cells: 8 urls give 8 cells, but 12 urls give 9, and the ninth
		// cell carries the total count.
		return urls.length <= 8 ? urls.length : 9;

	}
	
	public Object getItem(int position) {

		return urls[position];

	}
	
	public long getItemId(int position) {

		return position;

	}
	
	public View getView(final int position, View convertView, ViewGroup parent) {

		ImageItemHolder holder = null;

		if (convertView == null) {
			holder = new ImageItemHolder(this);
			
			convertView = LayoutInflater.from(context)
					.inflate(R.layout.item_show_image, null);
			
			holder.image = (ImageView) convertView
					.findViewById(R.id.iv_img_display);
			holder.label = (TextView) convertView
					.findViewById(R.id.img_discribe);
			
			convertView.setTag(holder);
		} else {
			holder = (ImageItemHolder) convertView.getTag();
			// Clears the reused cell's old bitmap so it is not shown while the new image loads.
			holder.image.setImageBitmap(null);
		}
		
		if (position <= 8) {

			// an entry may carry extra data after "!@"; only the part before it is the image url
			if(urls[position].contains("!@")){
				try {  
					String[] s = urls[position].split("!@");
					String Url = s[0];
					ImageLoader.getInstance().displayImage(Url, holder.image, displayOptions); 
				}catch (Exception e) {

				}
			}else{
				ImageLoader.getInstance().displayImage(urls[position], holder.image, displayOptions); 
			}
			// Only the ninth cell, and only when more than nine images exist, shows the total,
			// e.g. "共12张图" for 12 urls.
			if(position==8&&urls.length>9){
				holder.label.setVisibility(View.VISIBLE);
				holder.label.setText("共"+urls.length+"张图");
			}
			
			holder.image.setOnClickListener(new ShareImageClickListener(this, position));
		}

		return convertView;
	}
}
