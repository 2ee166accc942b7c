/*
 * Shows a paged list of companies and articles that share the list_item_company layout.
 * onFragmentReady wires a one-row header, a CompanyListAdapter and the CompanyListParser singleton
 * into the paged base class, and the adapter calls bindCompanyView for every row after the header.
 * Both public binders cache child views in a CompanyViewHolder kept as the row's tag. Each binder
 * switches between two panes of the layout, the normal container and the news container.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.CompanyListParser;
import com.brarerio.android.colleague.model.All;
import com.brarerio.android.colleague.model.Company;
import com.brarerio.android.colleague.model.ItemBase;
import com.brarerio.android.colleague.util.TimeFormatter;

import java.util.Vector;

public class CompanyListFragment extends PagedListFragment {

	/**
	 * Overload without a badge; the same as passing dot as false.
	 */
	public static View bindCompanyView( int position, View convertView,
			ViewGroup parent, Fragment fragment, Vector<ItemBase> items ) {
		return bindCompanyView(position, convertView, parent, fragment, items, false);
	}
	
	/**
	 * Article overload that passes dot as false and forwards compact and followed unchanged.
	 */
	public static View bindArticleView( int position, View convertView,
			ViewGroup parent, Fragment fragment, Vector<ItemBase> items,
			boolean compact, boolean followed ) {
		return bindArticleView(position, convertView, parent, fragment, items, false, compact, followed);
	}
	
	/**
	 * Binds items[position], which must be a Company. A delflg of 0 shows the normal pane with the
	 * title and comment count. A delflg of 1 shows the news pane with the corp name, full name and
	 * follower count.
	 */
	public static View bindCompanyView( int position, View convertView,
			ViewGroup parent, Fragment fragment, Vector<ItemBase> items,
			boolean dot ) {
		CompanyViewHolder viewHolder = null;
	    // A ViewHolder keeps references to children views to avoid unnecessary calls
	    // to findViewById() on each row.
		if ( convertView == null || convertView.getTag() == null ) {
			viewHolder = new CompanyViewHolder();
			convertView = fragment.getLayoutInflater(null).inflate(R.layout.list_item_company, null);
			viewHolder.logo = (ImageView) convertView.findViewById(R.id.iv_list_item_avatar);
			viewHolder.container = (LinearLayout) convertView.findViewById(R.id.ll_list_item_container);
			viewHolder.badge = (TextView) convertView.findViewById(R.id.tv_list_item_follow_badge);
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_list_item_desc);
			viewHolder.fansText = (TextView) convertView.findViewById(R.id.tv_list_item_fans);
			viewHolder.sourceText = (TextView) convertView.findViewById(R.id.tv_list_item_source);
			viewHolder.newsContainer = (LinearLayout) convertView.findViewById(R.id.ll_list_item_news_container);
			viewHolder.newsTitle = (TextView) convertView.findViewById(R.id.tv_list_item_news_title);
			viewHolder.newsSummary = (TextView) convertView.findViewById(R.id.tv_list_item_news_summary);
			viewHolder.actionLabel = (TextView) convertView.findViewById(R.id.tv_list_item_action_label);
			viewHolder.newsSource = (TextView) convertView.findViewById(R.id.tv_list_item_news_source);
			viewHolder.countLabel = (TextView) convertView.findViewById(R.id.tv_list_item_count_label);
			viewHolder.countValue = (TextView) convertView.findViewById(R.id.tv_list_item_count_value);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CompanyViewHolder) convertView.getTag();
		}
		Company item = (Company) items.get(position);
		// bind image
		ImageLoader.getInstance().displayImage( item.img, viewHolder.logo,
				MyApplication.getInstance().delayedOptions );
		// Values other than 0 and 1 change neither pane's visibility, so the row keeps the state
		// of the inflated or recycled view.
		if ( item.delflg == 0 ) {
			// normal type
			viewHolder.container.setVisibility(View.VISIBLE);
			viewHolder.newsContainer.setVisibility(View.GONE);
		    if ( dot ) {
		    	viewHolder.badge.setVisibility(View.VISIBLE);
		    } else {
		    	viewHolder.badge.setVisibility(View.GONE);
		    }
			viewHolder.titleText.setText(item.title);
			// This source line is fixed literal text; only the comment count on the next line
			// comes from the item. For example, a funcnt of 12 ends that line with "12".
			viewHolder.fansText.setText("来自  小米手机");
			viewHolder.sourceText.setText("评论  " + item.funcnt);
		} else if ( item.delflg == 1 ) {
			// news type
			viewHolder.container.setVisibility(View.GONE);
			viewHolder.newsContainer.setVisibility(View.VISIBLE);
			viewHolder.newsTitle.setText(item.corpname);
			viewHolder.newsSummary.setText(item.fullname);
			// Fixed literal industry text, not taken from the item.
			viewHolder.newsSource.setText("移动互联网/民营股份公司/150-500人");
			viewHolder.countLabel.setText("关注人数");
			// Shows the same funcnt as a plain number under the follower-count label.
			viewHolder.countValue.setText(Integer.toString(item.funcnt));
		}
	    return convertView;
	}
	
	/**
	 * Binds items[position], which must be an All item. When compact is false it shows the normal
	 * pane with the title, source and relative publish time. When compact is true it shows the
	 * news pane with the summary and a follow action label. followed selects the followed text on
	 * green or the add-follow text on dark blue, shown in the badge (only when dot is true) or in
	 * the action label.
	 */
	public static View bindArticleView( int position, View convertView,
			ViewGroup parent, Fragment fragment, Vector<ItemBase> items,
			boolean dot, boolean compact, boolean followed ) {
		CompanyViewHolder viewHolder = null;
	    // A ViewHolder keeps references to children views to avoid unnecessary calls
	    // to findViewById() on each row.
		if ( convertView == null || convertView.getTag() == null ) {
			viewHolder = new CompanyViewHolder();
			convertView = fragment.getLayoutInflater(null).inflate(R.layout.list_item_company, null);
			viewHolder.logo = (ImageView) convertView.findViewById(R.id.iv_list_item_avatar);
			viewHolder.container = (LinearLayout) convertView.findViewById(R.id.ll_list_item_container);
			viewHolder.badge = (TextView) convertView.findViewById(R.id.tv_list_item_follow_badge);
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_list_item_desc);
			viewHolder.fansText = (TextView) convertView.findViewById(R.id.tv_list_item_fans);
			viewHolder.sourceText = (TextView) convertView.findViewById(R.id.tv_list_item_source);
			viewHolder.newsContainer = (LinearLayout) convertView.findViewById(R.id.ll_list_item_news_container);
			viewHolder.newsTitle = (TextView) convertView.findViewById(R.id.tv_list_item_news_title);
			viewHolder.newsSummary = (TextView) convertView.findViewById(R.id.tv_list_item_news_summary);
			viewHolder.actionLabel = (TextView) convertView.findViewById(R.id.tv_list_item_action_label);
			viewHolder.newsSource = (TextView) convertView.findViewById(R.id.tv_list_item_news_source);
			viewHolder.countLabel = (TextView) convertView.findViewById(R.id.tv_list_item_count_label);
			viewHolder.countValue = (TextView) convertView.findViewById(R.id.tv_list_item_count_value);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CompanyViewHolder) convertView.getTag();
		}
		All item = (All) items.get(position);
		// bind image
		ImageLoader.getInstance().displayImage( item.img, viewHolder.logo,
				MyApplication.getInstance().listenerOptions );
		if ( !compact ) {
			// normal type
			viewHolder.container.setVisibility(View.VISIBLE);
			viewHolder.newsContainer.setVisibility(View.GONE);
		    if ( dot ) {
		    	viewHolder.badge.setVisibility(View.VISIBLE);
		    	if ( followed ) {
		    		viewHolder.badge.setText(R.string.followed);
		    		viewHolder.badge.setBackgroundResource(R.drawable.circle_bg_green);
		    	} else {
		    		viewHolder.badge.setText(R.string.add_followed);
		    		viewHolder.badge.setBackgroundResource(R.drawable.circle_bg_journey_dark_blue);
		    	}
		    } else {
		    	viewHolder.badge.setVisibility(View.GONE);
		    }
			viewHolder.titleText.setText(item.title);
			viewHolder.fansText.setText("来自  " + item.source);
			TimeFormatter tf = new TimeFormatter();
			// TimeFormatter.formatTimeAgo, a static call, turns publishdate into relative-time
			// text.
			String timeAgo = TimeFormatter.formatTimeAgo(item.publishdate);
			viewHolder.sourceText.setText(timeAgo);
		} else {
			// news type
			viewHolder.container.setVisibility(View.GONE);
			viewHolder.newsContainer.setVisibility(View.VISIBLE);
			viewHolder.newsTitle.setText(item.title);
			viewHolder.newsSummary.setText(item.summary);
			viewHolder.actionLabel.setText(followed ? R.string.followed : R.string.add_followed);
			int actionBg = followed ? R.drawable.circle_bg_green : R.drawable.circle_bg_journey_dark_blue;
			viewHolder.actionLabel.setBackgroundResource(actionBg);
			viewHolder.newsSource.setText(item.source);
			viewHolder.countLabel.setText("关注人数");
			// The follower count comes from funscnt here, whereas bindCompanyView reads funcnt.
			viewHolder.countValue.setText(Integer.toString(item.funscnt));
		}
	    return convertView;
	}
	
	@Override
	public void onFragmentReady() {
		// These fields are set before super.onFragmentReady() so they are in place when the base
		// implementation runs. A headerCount of 1 matches the adapter's banner at position 0.
		headerCount = 1;
		adapter = new CompanyListAdapter(this);
		dataSource = CompanyListParser.getInstance();
		autoRefreshDelay = 2000;
		super.onFragmentReady();
	}
}
