/*
 * Adapter for the paged position list: index 0 is an advanced-search header, and every other
 * in-range index is handed to the shared row binder in PositionFragment.
 */
package com.brarerio.android.colleague.activity;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

class PositionAdapter extends BaseListAdapter {
    final PositionFragment fragment;
    PositionAdapter(PositionFragment ctx) {
        super(ctx);
        fragment = ctx;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        if (i == 0) {
            // Header views keep a null tag while item rows keep a holder, so a recycled item row
            // is replaced here rather than reused as the header.
            if (convertView == null || convertView.getTag() != null) {
                LayoutInflater inflater = fragment.getLayoutInflater(null);
                convertView = inflater.inflate(R.layout.advanced_search, null);
                convertView.setTag(null);
            }
            TextView tv = (TextView) convertView.findViewById(R.id.advanced_search_hint);
            tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // A new listener is attached on each bind; it reaches the fragment through this
            // adapter.
            tv.setOnClickListener(new AdvancedSearchClickListener(this));
        } else if (i > 0 && i < fragment.items.size()) {
            convertView = PositionFragment.bindPositionView(i, convertView, parent, fragment, fragment.items);
        }
        return convertView;
    }

}
