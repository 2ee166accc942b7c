/*
 * Dropdown adapter of CodeName suggestions for ActivityAuthOrg. Each row is a one-line text
 * showing the entry's value, with a click listener that carries its position. Filtering is handled
 * by a SearchFilter created on the first request. items and filteredItems both start as the list
 * passed in.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SuggestAdapter extends BaseAdapter implements Filterable {
    final ActivityAuthOrg activity;

    private SearchFilter filter;

    /**
     * The rows shown: getCount, getItem and getView all read this list.
     */
    List<CodeName> items;

    ArrayList<CodeName> filteredItems;

    /**
     * Passed in by the caller and only stored here.
     */
    int limit = 10;

    final Object lock = new Object();

    public SuggestAdapter(ActivityAuthOrg activity, Context context, ArrayList items, int limit) {
        this.activity = activity;
        this.filteredItems = items;
        this.items = items;
        this.limit = limit;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter(){
        if (filter == null) {
            filter = new SearchFilter(this);
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // A new view gets its TextView cached in an ItemHolder tag; a recycled view reuses that
        // holder.
        if (convertView == null) {
            holder = new ItemHolder(this);
            convertView = activity.getLayoutInflater().inflate(android.R.layout.simple_dropdown_item_1line, null);
            holder.label = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        holder.label.setText(items.get(position).value);
        // A new listener is set on every bind, so a recycled row reports its current position.
        holder.label.setOnClickListener(new SearchSuggestionClickListener(this, position));
        return convertView;
    }
}
