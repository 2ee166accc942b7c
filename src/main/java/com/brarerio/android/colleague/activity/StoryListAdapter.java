/*
 * Adapter for the story list: index 0 is a header with three selectable tabs, and other in-range
 * indexes show a Story's title, last reply, author and height. Item rows keep a StoryViewHolder as
 * their tag while the header keeps a null tag, and that difference decides whether a recycled view
 * can be reused. Every bind of the header builds new tab listeners and resets the selection to the
 * first tab.
 */
package com.brarerio.android.colleague.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.Story;

class StoryListAdapter extends BaseListAdapter {
    final StoryListFragment fragment;
    StoryListAdapter(StoryListFragment f) {
        super(f);
        fragment = f;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (i == 0) {
            // A recycled item row carries a holder tag, so it is replaced here instead of being
            // reused as the header.
            if (convertView == null || convertView.getTag() != null) {
                LayoutInflater inflater = fragment.getLayoutInflater(null);
                convertView = inflater.inflate(R.layout.share_story_header, null);
                convertView.setTag(null);
            }
            TabSelectListener tl = null;
            // The order of these ids sets each tab's index, so index 0, the first one, is the tab
            // selected by default.
            int[] headerTabViewIds = {R.id.share_story_rectangle, R.id.share_story_noun_explain, R.id.share_story_hot_words};
            TextView[] headerTabs = new TextView[headerTabViewIds.length];
            for (int k = 0; k < headerTabViewIds.length; k++) {
                headerTabs[k] = (TextView)convertView.findViewById(headerTabViewIds[k]);
            }
            // Each tab gets its own listener that holds its index and the shared array, so a tap
            // clears all three tabs and selects only the tapped one.
            for (int k = 0; k < headerTabViewIds.length; k++) {
                tl = new TabSelectListener(k, headerTabs);
                headerTabs[k].setOnClickListener(tl);
            }
            // tl is the last listener built, and because every listener shares one tab array,
            // calling it resets the whole header to tab 0; it is non-null whenever the id array is
            // non-empty.
            if (tl != null) {
                tl.clearSelection();
                tl.selectTab(0);
            }
        } else if (i > 0 && i < fragment.items.size()) {
            StoryViewHolder holder = null;
            // Same recycling rule as above: a null tag, meaning a header view or no view, forces a
            // fresh item row.
            if (convertView == null || convertView.getTag() == null) {
                LayoutInflater inflater = fragment.getLayoutInflater(null);
                convertView = inflater.inflate(R.layout.story_list_item, null);

                holder = new StoryViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.item_pic);
                holder.title = (TextView)convertView.findViewById(R.id.item_title);
                holder.lastReply = (TextView) convertView.findViewById(R.id.item_last_hint);
                holder.author = (TextView) convertView.findViewById(R.id.item_author);
                holder.height = (TextView) convertView.findViewById(R.id.item_height);

                convertView.setTag(holder);
            } else {
                holder = (StoryViewHolder) convertView.getTag();
            }

            // The cast assumes a Story at index i.
            Story item = (Story)fragment.items.get(i);
            holder.title.setText(item.title);

            // The last reply and the height are each put into their string resource templates
            // through String.format.
            holder.lastReply.setText(String.format(fragment.getResources().getString(R.string.last_reply_hint), item.lastReply));

            holder.author.setText(item.author);
            holder.height.setText(String.format(fragment.getResources().getString(R.string.storey_hint), item.height));
        }
        // Out-of-range indexes return convertView unchanged.
        return convertView;
    }
}
