/*
 * Shows shared articles in a paged list with one header row and supplies two static row binders
 * that fill the same share_list_item layout, one from Share items and one from All items. Both
 * binders reuse a row only when its tag holds a ShareViewHolder, leave the row unfilled when the
 * index is out of range, and split three lines between title and description by comparing the
 * measured title width with the space left beside the thumbnails. onFragmentReady sets the
 * adapter, the ShareConfig data source and the refresh delay before the superclass takes over.
 */
package com.brarerio.android.colleague.activity;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ShareConfig;
import com.brarerio.android.colleague.model.All;
import com.brarerio.android.colleague.model.ItemBase;
import com.brarerio.android.colleague.model.Share;
import com.brarerio.android.colleague.util.CommonUtils;

import java.util.Vector;

public class ShareListFragment2 extends PagedListFragment {

    /**
     * Same binding with the badge hidden.
     */
    public static View bindShareView(int position, View convertView, ViewGroup parent,
                                     Fragment fragment, Vector<ItemBase> items) {
        return bindShareView(position, convertView, parent, fragment, items, false);
    }

    public static View bindShareView(int position, View convertView, ViewGroup parent,
                                     Fragment fragment, Vector<ItemBase> items, boolean hasBadge) {
        ShareViewHolder holder = null;
        // A null tag marks a header view or no view, so a fresh row is inflated and its holder is
        // saved as the tag for later reuse.
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = fragment.getLayoutInflater(null);
            convertView = inflater.inflate(R.layout.share_list_item, null);

            holder = new ShareViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.item_pic);
            holder.badge = (TextView) convertView.findViewById(R.id.item_is_new);
            holder.title = (TextView)convertView.findViewById(R.id.item_title);
            holder.desc = (TextView) convertView.findViewById(R.id.item_intro);
            holder.source = (TextView) convertView.findViewById(R.id.item_from);
            holder.readCount = (TextView) convertView.findViewById(R.id.item_hits);

            convertView.setTag(holder);
        } else {
            holder = (ShareViewHolder) convertView.getTag();
        }
        // Out-of-range indexes, for example -1 or items.size(), return the row as inflated or
        // recycled, keeping any content it already had.
        if (position >= 0 && position < items.size()) {

            // The cast assumes a Share object at this index.
            Share item = (Share)items.get(position);
            ImageLoader.getInstance().displayImage(item.img, holder.image, MyApplication.getInstance().shareImageOptions);

            if (hasBadge) {
                holder.badge.setVisibility(View.VISIBLE);
            } else {
                holder.badge.setVisibility(View.GONE);
            }

            holder.title.setText(item.title);
            // Null and empty descriptions both take the else branch.
            if (item.desc != null && item.desc.length() != 0) {
                holder.desc.setText(item.desc);
                holder.desc.setVisibility(View.VISIBLE);
                Resources res = fragment.getResources();
                // The title's width budget is the screen width minus two card paddings, one
                // divider and two small-picture widths; for example 1080 - 16 - 1 - 16 - 2 * 200 =
                // 647 pixels.
                int able_w =
                        ActivityWelcome.screenWidth - res.getDimensionPixelSize(R.dimen.card_padding)
                        - res.getDimensionPixelSize(R.dimen.divider_width)
                        - res.getDimensionPixelSize(R.dimen.card_padding)
                        - res.getDimensionPixelSize(R.dimen.small_pic_w) *2;

                // A title wider than the budget gets two lines and the description one; otherwise
                // the title gets one line and the description two, so the row always has three
                // lines.
                if (CommonUtils.measureTextWidth(holder.title) > able_w) {
                    holder.title.setMaxLines(2);
                    holder.desc.setMaxLines(1);
                } else {
                    holder.title.setMaxLines(1);
                    holder.desc.setMaxLines(2);
                }
            } else {
                // INVISIBLE rather than GONE keeps the description's space in the layout, while
                // the title may wrap to two lines.
                holder.desc.setText("");
                holder.desc.setVisibility(View.INVISIBLE);
                holder.title.setMaxLines(2);
                holder.desc.setMaxLines(1);
            }

            // The source and the read count follow the fixed labels "来自" (from) and "评论"
            // (comments).
            holder.source.setText("来自  "+item.from);
            holder.readCount.setText("评论  "+item.readNum);
        }
        return convertView;
    }

    /**
     * Follows the same steps as bindShareView but reads an All item: summary fills the
     * description, source fills the origin line and hint fills the count line. It has no overload
     * without the badge flag, so callers always choose the badge.
     */
    public static View bindAllView(int position, View convertView, ViewGroup parent, Fragment fragment, Vector<ItemBase> items, boolean hasBadge) {
        ShareViewHolder holder = null;
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = fragment.getLayoutInflater(null);
            convertView = inflater.inflate(R.layout.share_list_item, null);

            holder = new ShareViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.item_pic);
            holder.badge = (TextView) convertView.findViewById(R.id.item_is_new);
            holder.title = (TextView)convertView.findViewById(R.id.item_title);
            holder.desc = (TextView) convertView.findViewById(R.id.item_intro);
            holder.source = (TextView) convertView.findViewById(R.id.item_from);
            holder.readCount = (TextView) convertView.findViewById(R.id.item_hits);

            convertView.setTag(holder);
        } else {
            holder = (ShareViewHolder) convertView.getTag();
        }
        if (position >= 0 && position < items.size()) {

            // The cast assumes an All object at this index.
            All item = (All)items.get(position);
            ImageLoader.getInstance().displayImage(item.img, holder.image, MyApplication.getInstance().shareImageOptions);

            if (hasBadge) {
                holder.badge.setVisibility(View.VISIBLE);
            } else {
                holder.badge.setVisibility(View.GONE);
            }

            holder.title.setText(item.title);
            if (item.summary != null && item.summary.length() != 0) {
                holder.desc.setText(item.summary);
                holder.desc.setVisibility(View.VISIBLE);
                Resources res = fragment.getResources();
                // Repeats the width budget from bindShareView, so changing the layout rule means
                // changing both binders.
                int able_w =
                        ActivityWelcome.screenWidth - res.getDimensionPixelSize(R.dimen.card_padding)
                                - res.getDimensionPixelSize(R.dimen.divider_width)
                                - res.getDimensionPixelSize(R.dimen.card_padding)
                                - res.getDimensionPixelSize(R.dimen.small_pic_w) *2;

                if (CommonUtils.measureTextWidth(holder.title) > able_w) {
                    holder.title.setMaxLines(2);
                    holder.desc.setMaxLines(1);
                } else {
                    holder.title.setMaxLines(1);
                    holder.desc.setMaxLines(2);
                }
            } else {
                holder.desc.setText("");
                holder.desc.setVisibility(View.INVISIBLE);
                holder.title.setMaxLines(2);
                holder.desc.setMaxLines(1);
            }

            holder.source.setText("来自  "+item.source);
            holder.readCount.setText("评论  "+item.hint);
        }
        return convertView;
    }

    @Override
    public void onFragmentReady() {
        // One header row, matching the adapter's index-0 hint view; all fields are set before
        // super.onFragmentReady() runs.
        headerCount = 1;
        adapter = new ShareListAdapter2(this);
        dataSource = ShareConfig.getInstance();
        autoRefreshDelay = 1000;
        super.onFragmentReady();
    }
}
