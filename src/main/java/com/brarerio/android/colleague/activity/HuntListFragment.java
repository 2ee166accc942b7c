/*
 * Shows a paged list of hunt postings. onFragmentReady wires a one-row header, a HuntListAdapter
 * and the HuntModelConfig singleton into the paged base class, and the adapter calls bindHuntView
 * for every row after the header. bindHuntView fills list_item_hunt from a Hunt, caches child
 * views in a HuntViewHolder kept as the row's tag, and draws the reward amount in a coloured span.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.HuntModelConfig;
import com.brarerio.android.colleague.model.Hunt;
import com.brarerio.android.colleague.model.ItemBase;

import java.util.Vector;

public class HuntListFragment extends PagedListFragment {

	public static View bindHuntView( int position, View convertView,
			ViewGroup parent, Fragment fragment, Vector<ItemBase> items ) {
		return bindHuntView( position, convertView, parent, fragment, items, false );
	}
	
	/**
	 * items[position] must be a Hunt. The logo loads with avatarOptions, and dot controls the
	 * badge.
	 */
	public static View bindHuntView( int position, View convertView,
			ViewGroup parent, Fragment fragment, Vector<ItemBase> items, boolean dot ) {
		HuntViewHolder viewHolder = null;
	    // A ViewHolder keeps references to children views to avoid unnecessary calls
	    // to findViewById() on each row.
		if ( convertView == null || convertView.getTag() == null ) {
			viewHolder = new HuntViewHolder();
			convertView = fragment.getLayoutInflater(null).inflate(R.layout.list_item_hunt, null);
			viewHolder.logo = (ImageView) convertView.findViewById(R.id.iv_list_item_avatar);
			viewHolder.badge = (TextView) convertView.findViewById(R.id.tv_list_item_badge);
			viewHolder.companyText = (TextView) convertView.findViewById(R.id.tv_list_item_company_title);
			viewHolder.locationText = (TextView) convertView.findViewById(R.id.tv_list_item_location);
			viewHolder.descText = (TextView) convertView.findViewById(R.id.tv_list_item_desc);
			viewHolder.rewardText = (TextView) convertView.findViewById(R.id.tv_list_item_reward);
			viewHolder.daysText = (TextView) convertView.findViewById(R.id.tv_list_item_days);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HuntViewHolder) convertView.getTag();
		}
		Hunt item = (Hunt) items.get(position);
		// bind image
		ImageLoader.getInstance().displayImage( item.img, viewHolder.logo,
				MyApplication.getInstance().avatarOptions );
		// bind badge
	    if ( dot ) {
	    	viewHolder.badge.setVisibility(View.VISIBLE);
	    } else {
	    	viewHolder.badge.setVisibility(View.GONE);
	    }
		// bind contents
	    viewHolder.companyText.setText(item.company);
	    viewHolder.locationText.setText(item.location);
	    viewHolder.descText.setText(item.desc);
	    // The reward is cast to int before it is appended to the currency sign.
	    String reward = "¥" + (int)item.reward;
	    SpannableStringBuilder s = new SpannableStringBuilder( "酬金：" + reward );
	    // The span covers only the amount after the three-character label. For example, a reward
	    // of "¥200" has length 4, so the span runs from 3 to 7 and the label keeps the default
	    // colour.
	    s.setSpan(new ColoredClickableSpan(
	    		fragment.getResources().getColor(R.color.position_reward_red) ),
	    		"酬金：".length(),
	    		"酬金：".length()+reward.length(),
	    		Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	    viewHolder.rewardText.setText(s);
		// LinkMovementMethod passes touches on the TextView to its ClickableSpan; without it, the
		// span receives no clicks.
		viewHolder.rewardText.setMovementMethod(LinkMovementMethod.getInstance());
		viewHolder.daysText.setText(item.days + "天");;
	    return convertView;
	}
	
	public static HuntListFragment registerDataCallback() {
		HuntListFragment fragment = new HuntListFragment();
		return fragment;
	}
	
	@Override
	public void onFragmentReady() {
		headerCount = 1;
		adapter = new HuntListAdapter(this);
		dataSource = HuntModelConfig.getInstance();
		// Same setup as the other lists, except that autoRefreshDelay is 3000 here rather than
		// 2000.
		autoRefreshDelay = 3000;
		super.onFragmentReady();
	}
}
