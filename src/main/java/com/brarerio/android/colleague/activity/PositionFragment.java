/*
 * Shows job positions in a paged list with one header row and provides the static row binder that
 * the position adapter calls for item rows. onFragmentReady sets the header count, adapter, data
 * source and a refresh delay of 1000, then hands off to the superclass. bindPositionView inflates
 * a row or reuses one, fills it from the Position at the given index of the shared item vector,
 * and turns four tags on or off from the decimal digits of the job type.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.PositionRequest;
import com.brarerio.android.colleague.model.ItemBase;
import com.brarerio.android.colleague.model.Position;

import java.util.Vector;

public class PositionFragment extends PagedListFragment {
    /**
     * Same binding with the "new" badge hidden.
     */
    public static View bindPositionView(int position, View convertView, ViewGroup parent,
                                        Fragment fragment, Vector<ItemBase> items) {
        return bindPositionView(position, convertView, parent, fragment, items, false);
    }

    public static View bindPositionView(int position, View convertView, ViewGroup parent,
                                        Fragment fragment, Vector<ItemBase> items, boolean hasBadge) {
        PositionViewHolder holder = null;
        // A view is reused only when its tag holds a holder; a null tag marks a header view or no
        // view, so a fresh row is inflated and its holder is stored as the tag.
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = fragment.getLayoutInflater(null);
            convertView = inflater.inflate(R.layout.position_list_item, null);

            holder = new PositionViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.item_pic);
            holder.badge = (TextView) convertView.findViewById(R.id.item_is_new);
            holder.company = (TextView)convertView.findViewById(R.id.company);
            holder.tag1 = (TextView) convertView.findViewById(R.id.tag_01);
            holder.tag2 = (TextView) convertView.findViewById(R.id.tag_02);
            holder.tag3 = (TextView) convertView.findViewById(R.id.tag_03);
            holder.tag4 = (TextView) convertView.findViewById(R.id.tag_04);
            holder.location = (TextView) convertView.findViewById(R.id.position);
            holder.publisher = (TextView) convertView.findViewById(R.id.publisher);
            holder.salary = (TextView) convertView.findViewById(R.id.salary);
            holder.pusher = (TextView) convertView.findViewById(R.id.time);
            holder.days = (TextView) convertView.findViewById(R.id.days);

            convertView.setTag(holder);
        } else {
            holder = (PositionViewHolder) convertView.getTag();
        }
        // No range check is made here, and the cast assumes a Position at this index; the adapter
        // only calls this for indexes 1 up to items.size() - 1.
        Position position2 = (Position)items.get(position);
        ImageLoader.getInstance().displayImage(position2.img, holder.image, MyApplication.getInstance().positionImageOptions);

        if (hasBadge) {
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            holder.badge.setVisibility(View.GONE);
        }

        holder.company.setText(position2.company);
        // job type digits for thousands, hundreds, tens and ones each toggle a tag
        int jobType = position2.jobtype;
        if (jobType >= 1000) {
            holder.tag1.setVisibility(View.VISIBLE);
        } else {
            holder.tag1.setVisibility(View.GONE);
        }
        // Removes the thousands digit before the next test: for 1101 this gives 1101 - 1000 = 101,
        // so tag1 shows, tag2 shows for 101, the remainder 1 hides tag3, and that 1 shows tag4.
        jobType = jobType - (jobType / 1000) * 1000;
        if (jobType >= 100) {
            holder.tag2.setVisibility(View.VISIBLE);
        } else {
            holder.tag2.setVisibility(View.GONE);
        }
        jobType = jobType- (jobType / 100) * 100;
        if (jobType >= 10) {
            holder.tag3.setVisibility(View.VISIBLE);
        } else {
            holder.tag3.setVisibility(View.GONE);
        }
        jobType = jobType - (jobType / 10) * 10;
        // The three higher digits show their tag when nonzero, but the ones digit must be exactly
        // 1, so 1102 hides tag4; a negative job type hides all four tags.
        if (jobType == 1) {
            holder.tag4.setVisibility(View.VISIBLE);
        } else {
            holder.tag4.setVisibility(View.GONE);
        }

        holder.location.setText(position2.location);

        // 薪资
        String salary = "  " + (int) position2.salary;
        SpannableStringBuilder builder = new SpannableStringBuilder("薪资：" + salary);
        // Colours only the text after the three-character prefix "薪资：" (salary); with "  8500" the
        // span runs from index 3 to 3 + 6 = 9.
        builder.setSpan(new ColoredClickableSpan(fragment.getResources().getColor(R.color.list_item_title_txt_color_4)),
                "薪资：".length(), "薪资：".length() + salary.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.salary.setText(builder);

        // The publisher gets the "发布人：" label and the day count gets the "天" (days) suffix.
        holder.pusher.setText("发布人："+position2.pusher);
        holder.days.setText(position2.days + "天");
        return convertView;
    }

    /**
     * Only creates a fragment; no arguments are set and no callback is registered here.
     */
    public static PositionFragment registerDataCallback() {
        PositionFragment fragment = new PositionFragment();
        return fragment;
    }

    @Override
    public void onFragmentReady() {
        // One header row, matching the adapter, which draws index 0 as the advanced-search header.
        headerCount = 1;
        adapter = new PositionAdapter(this);
        dataSource = PositionRequest.getInstance();
        autoRefreshDelay = 1000;
        // Runs last, so the superclass sees the header count, adapter, data source and delay set
        // above.
        super.onFragmentReady();
    }
}
