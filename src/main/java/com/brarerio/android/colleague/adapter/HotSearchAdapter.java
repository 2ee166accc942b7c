/*
 * Lists a user's saved search terms, one HotSearchHistory per row, in reverse of the order the
 * caller's list holds them. Each bind gives the row two listeners. A HotSearchItemClickListener
 * hands the row's text to SearchFragment.search. A HotSearchDeleteListener removes the entry,
 * saves the rest and refreshes the list. Both listeners read and change histories, context and
 * callback directly, so these fields are package-private.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.SearchFragment;
import com.brarerio.android.colleague.model.HotSearchHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HotSearchAdapter extends BaseAdapter{
	
	/**
	 * This is the same list object the caller passed in, not a copy, and row positions index into
	 * it in display order.
	 */
	List<HotSearchHistory> histories = new ArrayList<HotSearchHistory>();
	Context context;
	SearchFragment callback;
	public HotSearchAdapter(Context context, List<HotSearchHistory> jsonArray,SearchFragment callback){
		this.histories = jsonArray;
		// Reverses the caller's list in place, so the caller sees the new order too. Deletions
		// reverse it back before saving.
		Collections.reverse(this.histories);
		this.context = context;
		this.callback = callback;
		
	}

	@Override
	public int getCount() {
		return histories.size();
	}

	@Override
	public Object getItem(int position) {
		return  histories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotSearchViewHolder holder;
		// A holder is created and tagged only when a row is inflated; recycled rows reuse that
		// tag.
		if(null == convertView){
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_search_hot,null);
			holder = new HotSearchViewHolder(this);
			convertView.setTag(holder);
			
		}
		holder =(HotSearchViewHolder) convertView.getTag();
		// Views are looked up again on every bind, so the holder only carries them between calls.
		holder.contentText  = (TextView) convertView.findViewById(R.id.tv_content);
		holder.deleteArea = (RelativeLayout)convertView.findViewById(R.id.delete_area);
		// Concatenating with an empty string turns a null content into the text "null".
		holder.contentText.setText(""+histories.get(position).content);
		// Listeners are rebuilt on each bind so they carry the row's current position. After a
		// deletion, the refresh rebinds every row with its shifted position.
		holder.deleteArea.setOnClickListener(new HotSearchDeleteListener(this, position));
		
		holder.searchArea = (RelativeLayout) convertView.findViewById(R.id.search_area);
		holder.searchArea.setOnClickListener(new HotSearchItemClickListener(this, position));
		return convertView;
	}

	
}
