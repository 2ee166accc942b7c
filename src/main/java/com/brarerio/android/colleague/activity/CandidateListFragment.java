/*
 * Shows a paged list of candidates. onFragmentReady wires a one-row header, a CandidateListAdapter
 * and the CandidateRequest singleton as data source into the paged base class. Two public static
 * binders fill the shared list_item_candidate layout, one from a Candidate and one from a Join.
 * Both cache child views in a CandidateViewHolder stored as the row's tag and attach a fresh click
 * listener on each bind. Both pick the blue style when the gender or sex field is 1 and the pink
 * style for any other value.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.CandidateRequest;
import com.brarerio.android.colleague.model.Candidate;
import com.brarerio.android.colleague.model.ItemBase;
import com.brarerio.android.colleague.model.Join;

import java.util.Vector;

public class CandidateListFragment extends PagedListFragment {

	/**
	 * Overload without a badge; the same as passing dot as false.
	 */
	public static View bindCandidateView( int position, View convertView,
			ViewGroup parent, Fragment fragment, Vector<ItemBase> items ) {
		return bindCandidateView(position, convertView, parent, fragment, items, false);
	}
	
	/**
	 * Binds items[position] into a row and shows the badge only when dot is true. It returns
	 * either the reused view or a newly inflated one.
	 */
	public static View bindCandidateView( int position, View convertView,
			ViewGroup parent, Fragment fragment, Vector<ItemBase> items,
			boolean dot ) {
		CandidateViewHolder viewHolder = null;
	    // A ViewHolder keeps references to children views to avoid unnecessary calls
	    // to findViewById() on each row.
		if ( convertView == null || convertView.getTag() == null ) {
			viewHolder = new CandidateViewHolder();
			convertView = fragment.getLayoutInflater(null).inflate(R.layout.list_item_candidate, null);
			viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.rl_route_list_item_container);
			viewHolder.avatar = (ImageView) convertView.findViewById(R.id.iv_list_item_avatar);
			viewHolder.badge = (TextView) convertView.findViewById(R.id.tv_list_item_badge);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_list_item_name);
			viewHolder.genderIcon = (ImageView) convertView.findViewById(R.id.iv_list_item_gender);
			viewHolder.ageText = (TextView) convertView.findViewById(R.id.tv_list_item_age);
			viewHolder.genderLabel = (TextView) convertView.findViewById(R.id.tv_list_item_gender_label);
			viewHolder.extraTextOne = (TextView) convertView.findViewById(R.id.tv_list_item_edu);
			viewHolder.extraTextTwo = (TextView) convertView.findViewById(R.id.tv_list_item_exp);
			viewHolder.locationText = (TextView) convertView.findViewById(R.id.tv_list_item_location);
			viewHolder.descText = (TextView) convertView.findViewById(R.id.tv_list_item_desc);
			viewHolder.daysText = (TextView) convertView.findViewById(R.id.tv_list_item_days);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CandidateViewHolder) convertView.getTag();
		}
		// The cast throws ClassCastException if the item at this position is not a Candidate.
		Candidate item = (Candidate) items.get(position);
		// bind image
		ImageLoader.getInstance().displayImage( item.img, viewHolder.avatar,
				MyApplication.getInstance().delayedOptions );
	    if ( dot ) {
	    	viewHolder.badge.setVisibility(View.VISIBLE);
	    } else {
	    	viewHolder.badge.setVisibility(View.GONE);
	    }
	    // bind container
	    viewHolder.container.setOnClickListener(new JobSpaceClickListener(fragment, item.uid));
		// bind contents
	    viewHolder.nameText.setText(item.name);
		int genderBg = 0;
		// A gender of 1 selects the blue background, the male colour and the male icon. Every
		// other value, including 0, falls through to the pink female style.
		if ( item.gender == 1 ) {
			genderBg = R.drawable.circle_bg_blue;
			viewHolder.genderLabel.setTextColor(fragment.getResources().getColor(R.color.list_item_male));
			viewHolder.genderIcon.setImageResource(R.drawable.male_white_small);
		} else {
			genderBg = R.drawable.circle_bg_pink;
			viewHolder.genderLabel.setTextColor(fragment.getResources().getColor(R.color.list_item_female));
			viewHolder.genderIcon.setImageResource(R.drawable.female_white_small);
		}
		// The icon, the age text and both extra text views share the chosen circle background, so
		// the whole row uses one colour.
		viewHolder.genderIcon.setBackgroundResource(genderBg);
		viewHolder.ageText.setBackgroundResource(genderBg);
		// ageText holds the numeric age here; for example, an age of 27 shows "27". The two extra
		// views get only a background and keep the text the layout or an earlier bind left.
		viewHolder.ageText.setText(Integer.toString(item.age));
		viewHolder.extraTextOne.setBackgroundResource(genderBg);
		viewHolder.extraTextTwo.setBackgroundResource(genderBg);
		viewHolder.locationText.setText(item.location);
		viewHolder.descText.setText(item.desc);
		// Shows the day count with a unit suffix; for example, 3 gives "3天".
		viewHolder.daysText.setText(item.days + "天");
	    return convertView;
	}
	
	/**
	 * Join version of bindCandidateView, using the same layout and holder; items[position] must be
	 * a Join. It shows the title in place of the name and curstatus in the gender label. Up to
	 * three comma-separated tags fill the age and extra slots, and a tap opens
	 * JoinItemClickListener.
	 */
	public static View bindJoinView( int position, View convertView,
			ViewGroup parent, Fragment fragment, Vector<ItemBase> items,
			boolean dot ) {
		CandidateViewHolder viewHolder = null;
	    // A ViewHolder keeps references to children views to avoid unnecessary calls
	    // to findViewById() on each row.
		if ( convertView == null || convertView.getTag() == null ) {
			viewHolder = new CandidateViewHolder();
			convertView = fragment.getLayoutInflater(null).inflate(R.layout.list_item_candidate, null);
			viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.rl_route_list_item_container);
			viewHolder.avatar = (ImageView) convertView.findViewById(R.id.iv_list_item_avatar);
			viewHolder.badge = (TextView) convertView.findViewById(R.id.tv_list_item_badge);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_list_item_name);
			viewHolder.genderIcon = (ImageView) convertView.findViewById(R.id.iv_list_item_gender);
			viewHolder.ageText = (TextView) convertView.findViewById(R.id.tv_list_item_age);
			viewHolder.genderLabel = (TextView) convertView.findViewById(R.id.tv_list_item_gender_label);
			viewHolder.extraTextOne = (TextView) convertView.findViewById(R.id.tv_list_item_edu);
			viewHolder.extraTextTwo = (TextView) convertView.findViewById(R.id.tv_list_item_exp);
			viewHolder.locationText = (TextView) convertView.findViewById(R.id.tv_list_item_location);
			viewHolder.descText = (TextView) convertView.findViewById(R.id.tv_list_item_desc);
			viewHolder.daysText = (TextView) convertView.findViewById(R.id.tv_list_item_days);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CandidateViewHolder) convertView.getTag();
		}
		Join item = (Join) items.get(position);
		// bind image
		if ( item.img == null || item.img.isEmpty() ) {
			viewHolder.avatar.setImageResource(R.drawable.default_join);
		} else {
			ImageLoader.getInstance().displayImage( item.img, viewHolder.avatar, MyApplication.getInstance().delayedOptions );
		}
	    if ( dot ) {
	    	viewHolder.badge.setVisibility(View.VISIBLE);
	    } else {
	    	viewHolder.badge.setVisibility(View.GONE);
	    }
	    // bind container
	    viewHolder.container.setOnClickListener( new JoinItemClickListener(fragment, item) );
		// bind contents
	    viewHolder.nameText.setText(item.title);
		int genderBg = 0;
		if ( item.sex == 1 ) {
			genderBg = R.drawable.circle_bg_blue;
			viewHolder.genderLabel.setTextColor(fragment.getResources().getColor(R.color.list_item_male));
			viewHolder.genderIcon.setImageResource(R.drawable.male_white_small);
		} else {
			genderBg = R.drawable.circle_bg_pink;
			viewHolder.genderLabel.setTextColor(fragment.getResources().getColor(R.color.list_item_female));
			viewHolder.genderIcon.setImageResource(R.drawable.female_white_small);
		}
		viewHolder.genderLabel.setText(item.curstatus);
		viewHolder.genderIcon.setBackgroundResource(genderBg);
		// tags stays null when item.tag is null, and the loop below then hides all three tag
		// slots.
		String[] tags = null;
		if ( item.tag != null ) {
			tags = item.tag.split(",");
		}
		// Slot k of three (ageText, extraTextOne, extraTextTwo) shows tags[k], or is hidden when
		// there is no such tag. For example, "java,android" fills the first two slots and hides
		// the third, and any tags past the third are ignored. Setting VISIBLE explicitly restores
		// a slot that a recycled row had hidden.
		for ( int k = 0; k < 3; k ++ ) {
			if ( tags == null || tags.length <= k ) {
				if ( k == 0 ) {
					viewHolder.ageText.setVisibility(View.GONE);
				} else if ( k == 1 ) {
					viewHolder.extraTextOne.setVisibility(View.GONE);
				} else if ( k == 2 ) {
					viewHolder.extraTextTwo.setVisibility(View.GONE);
				}
			} else {
				if ( k == 0 ) {
					viewHolder.ageText.setBackgroundResource(genderBg);
					viewHolder.ageText.setText(tags[k]);
					viewHolder.ageText.setVisibility(View.VISIBLE);
				} else if ( k == 1 ) {
					viewHolder.extraTextOne.setBackgroundResource(genderBg);
					viewHolder.extraTextOne.setText(tags[k]);
					viewHolder.extraTextOne.setVisibility(View.VISIBLE);
				} else if ( k == 2 ) {
					viewHolder.extraTextTwo.setBackgroundResource(genderBg);
					viewHolder.extraTextTwo.setText(tags[k]);
					viewHolder.extraTextTwo.setVisibility(View.VISIBLE);
				}
			}
		}
		viewHolder.locationText.setText(item.address);
		viewHolder.descText.setText(item.content);
		// Shows the day count with a within-days suffix; for example, 5 gives "5天内".
		viewHolder.daysText.setText(item.days + "天内");
	    return convertView;
	}
	
	/**
	 * Returns a new instance in its default state; its configuration happens later in
	 * onFragmentReady.
	 */
	public static CandidateListFragment registerDataCallback() {
		CandidateListFragment fragment = new CandidateListFragment();
		return fragment;
	}
	
	@Override
	public void onFragmentReady() {
		// These fields are set before super.onFragmentReady() so they are in place when the base
		// implementation runs. A headerCount of 1 matches the banner the adapter draws at position
		// 0.
		headerCount = 1;
		adapter = new CandidateListAdapter(this);
		dataSource = CandidateRequest.getInstance();
		autoRefreshDelay = 2000;
		super.onFragmentReady();
	}
}
