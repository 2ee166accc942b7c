/*
 * Adapter for the share list: index 0 is a hint header, and other in-range indexes are bound by
 * ShareListFragment2.bindShareView without a badge.
 */
package com.brarerio.android.colleague.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

class ShareListAdapter2 extends BaseListAdapter {
    final ShareListFragment2 fragment;
    ShareListAdapter2(ShareListFragment2 f) {
        super(f);
        fragment = f;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (i == 0) {
            // The header keeps a null tag, so a recycled item row, which is tagged with a holder,
            // is dropped and the header is inflated again.
            if (convertView == null || convertView.getTag() != null) {
                LayoutInflater inflater = fragment.getLayoutInflater(null);
                convertView = inflater.inflate(R.layout.list_item_search_0, null);
                convertView.setTag(null);
            }
            TextView tv = (TextView)convertView.findViewById(2131166400);
            tv.setText(R.string.share_header_hint);
            // The hint text comes from a string resource, and a fresh listener is attached on each
            // bind.
            tv.setOnClickListener(new ShareFooterClickListener(this));
        } else if (i > 0 && i < fragment.items.size()) {
            convertView = ShareListFragment2.bindShareView(i, convertView, parent, fragment, fragment.items);
        }
        // Out-of-range indexes return convertView untouched.
        return convertView;
    }
}
