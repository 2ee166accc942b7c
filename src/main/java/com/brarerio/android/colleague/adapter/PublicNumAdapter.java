/*
 * Binds SchoolPublicNumModel items from the list held by JsonListAdapter into one card layout,
 * reporting a single view type. createItemView inflates the card only when no recycled view is
 * given, caches its views in a PublicNumHolder stored as the view's tag, and then fills the cached
 * views from the item at the given position.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.SchoolPublicNumModel;
import com.brarerio.android.colleague.util.TimeFormatter;

import java.util.Vector;

public class PublicNumAdapter extends JsonListAdapter {

	public PublicNumAdapter(Context c, Vector<JSONModel> items) {
		super(c, items);
	}

	@Override
	int getViewType(int position) {
		return 0;
	}

	@Override
	int getLayoutTypeCount() {
		return 1;
	}

	@Override
	View createItemView(int position, View convertView, ViewGroup parent, int viewType) {
		PublicNumHolder holder = null;
		if(convertView == null){
			convertView = getInflater().inflate(R.layout.school_public_num_card, null);
			holder = new PublicNumHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image_view1);
			holder.title = (TextView) convertView.findViewById(R.id.text_view1);
			holder.department = (TextView) convertView.findViewById(R.id.text_view2);
			holder.date = (TextView) convertView.findViewById(R.id.public_num_date);
			holder.topFlag = (TextView) convertView.findViewById(R.id.public_num_top);
			convertView.setTag(holder);
		}else{
			holder = (PublicNumHolder) convertView.getTag();
		}
		
		// An out-of-range position returns the view without binding, so a recycled card keeps the
		// contents it had before.
		if(position < 0 || position >= items.size())
			return convertView;
		
		SchoolPublicNumModel model = (SchoolPublicNumModel) items.get(position);
		
		// A missing or empty picture URL hides the image with GONE, which removes its space;
		// otherwise the image is loaded through ImageLoader with the shared avatar options from
		// MyApplication.
		if(model.picurl != null && model.picurl.length() != 0){
			holder.image.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(model.picurl,holder.image,MyApplication.getInstance().avatarOptions);
		}else{
			holder.image.setVisibility(View.GONE);
		}
		
		// Only ontop equal to "01" shows the pinned flag; INVISIBLE for every other value keeps
		// the flag's space, so the card layout does not shift.
		if(model.ontop != null && model.ontop.equals("01")){
			holder.topFlag.setVisibility(View.VISIBLE);
		}else{
			holder.topFlag.setVisibility(View.INVISIBLE);
		}
		
		holder.title.setText(model.title);
		holder.department.setText(model.departname + " ");
		holder.date.setText(TimeFormatter.formatTimeAgo(model.publishdate));
		return convertView;
	}

}
