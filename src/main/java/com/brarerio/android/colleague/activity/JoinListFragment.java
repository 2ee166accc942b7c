/*
 * Provides a paged list fragment for join items, plus two static binders that JoinListAdapter also
 * calls to fill a row from an ItemBase vector. Each binder reuses a tagged row or inflates a new
 * one, then fills its text and shows or hides the thumbnail. It also sizes the title and content
 * area by comparing the measured title width with the space left from ActivityWelcome.screenWidth.
 * onFragmentReady wires the adapter and picks a data source from the type that initData reads from
 * the arguments.
 */
package com.brarerio.android.colleague.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.SchoolFilterParams;
import com.brarerio.android.colleague.data.SearchCache;
import com.brarerio.android.colleague.model.ItemBase;
import com.brarerio.android.colleague.model.Join;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.TimeFormatter;

import java.util.Vector;

public class JoinListFragment extends PagedListFragment {
	/**
	 * Selects the data source in onFragmentReady. It stays 0 when initData finds no "type"
	 * argument, and then dataSource is left untouched.
	 */
	private int type;
	TimeFormatter utils = new TimeFormatter();
	/**
	 * Binds a general join row at position i of vector, and the item there must be a Join. A view
	 * with a null tag, such as the header row, is not reused, because its tag is not a
	 * JoinItemHolder.
	 */
	public static View bindJoinItem(int i, View view, ViewGroup viewgroup,
			Fragment fragment, Vector<ItemBase> vector) {

		JoinItemHolder holder;
		if (view == null || view.getTag() == null) {
			view = fragment.getLayoutInflater(null).inflate(
					R.layout.list_item_join, null);
			holder = new JoinItemHolder();
			holder.thumbView = (ImageView) view.findViewById(R.id.thumbView);
			holder.contentLayout = (RelativeLayout) view
					.findViewById(R.id.contentLayout);
			holder.titleView = (TextView) view.findViewById(R.id.titleView);
			holder.addressView = (TextView) view.findViewById(R.id.addressView);
			holder.timeView = (TextView) view.findViewById(R.id.dateView);
			holder.categoryView = (TextView) view
					.findViewById(R.id.categoryView);
			holder.extraView = (TextView) view.findViewById(R.id.extraView);
			view.setTag(holder);
		} else {
			holder = (JoinItemHolder) view.getTag();
		}
		
		Resources resources = fragment.getResources();
		Join join = (Join) vector.get(i);
		holder.titleView.setText(join.title);
		// The width is measured after setText, so it reflects this item's title. It decides both
		// the title's line count and whether a row without an image can shrink.
		float titleWidth = CommonUtils.measureTextWidth(holder.titleView);

		holder.addressView.setText("地点：" + join.address);

		String timeStr = "";
		String hourStr = "";
		// Both substrings need at least 13 characters: positions 5 to 10 give the month-day part
		// and 11 to 13 the hour. A null or shorter start date leaves both parts empty, so the
		// label keeps only its fixed characters.
		if (join.startdate != null && join.startdate.length() > 12) {

				// The first '-' becomes 月, so "MM-dd" turns into "MM月dd". The 日 is added when the
				// label is built.
				timeStr = join.startdate.substring(5, 10).replaceFirst("-", "月");
				hourStr = join.startdate.substring(11, 13);
		}
		holder.timeView.setText("时间：" + timeStr + "日" + hourStr + "点");
		// Only categories 1 and 2 show categoryView. Any other value leaves it hidden.
		holder.categoryView.setVisibility(View.GONE);
		switch (join.category) {
		case 1:
			// The width is set from dimens_cateWidth on every bind, so a recycled row gets the
			// same tag size whatever item it showed before.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.categoryView.getLayoutParams();
			layoutParams.width = fragment.getResources().getDimensionPixelOffset(R.dimen.dimens_cateWidth);
			holder.categoryView.setLayoutParams(layoutParams);
			holder.categoryView.setText("招聘宣讲");
			holder.categoryView.setBackgroundResource(R.drawable.join_tag_bg);
			holder.categoryView.setVisibility(View.VISIBLE);
			break;
		case 2:
			RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.categoryView.getLayoutParams();
			layoutParams1.width = fragment.getResources().getDimensionPixelOffset(R.dimen.dimens_cateWidth);
			holder.categoryView.setLayoutParams(layoutParams1);
			holder.categoryView.setText("学习交流");
			holder.categoryView.setBackgroundResource(R.drawable.join_tag_bg_2);
			holder.categoryView.setVisibility(View.VISIBLE);
			break;

		case 3:
			break;
		case 4:
			break;
		case 5:
			break;
		}
		// The row starts at the full content height. Only a row without an image whose title fits
		// on one line is shrunk, and the params are applied at the end.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.contentLayout.getLayoutParams();
		params.height = resources.getDimensionPixelSize(R.dimen.join_item_content_height);
		// width available to the title, used to decide between one and two lines
		int descPadding;
		if (join.img == null || join.img.length() == 0) {
			holder.thumbView.setVisibility(View.GONE);
			// Without a thumbnail the title may use the screen width minus padding on both sides.
			// For example, a screenWidth of 1080 and padding of 24 give 1032 px.
			descPadding = ActivityWelcome.screenWidth - resources.getDimensionPixelSize(R.dimen.join_item_padding) * 2;
			// With 1032 px free, a 900 px title fits, so the row takes the shorter no-image
			// height. A 1100 px title keeps the full height for two lines.
			if (!(titleWidth > descPadding)) {
				params.height = resources.getDimensionPixelSize(R.dimen.join_item_no_img_height);
			}
		} else {
			holder.thumbView.setVisibility(View.VISIBLE);
			// With a thumbnail, the space also loses the thumb width and a margin on each side of
			// it.
			descPadding = ActivityWelcome.screenWidth
					- resources.getDimensionPixelSize(R.dimen.join_item_thumb_margin)
					- resources.getDimensionPixelSize(R.dimen.join_item_thumb_width)
					- resources.getDimensionPixelSize(R.dimen.join_item_thumb_margin)
					- resources.getDimensionPixelSize(R.dimen.join_item_padding) * 2;
			ImageLoader.getInstance().displayImage(join.img,
					holder.thumbView,
					MyApplication.getInstance().listenerOptions);
		}

		// Setting 1 in the else branch undoes a 2 left on a recycled view.
		if (titleWidth > descPadding) {
			holder.titleView.setMaxLines(2);

		} else {
			holder.titleView.setMaxLines(1);

		}
		holder.contentLayout.setLayoutParams(params);
		return view;
	}

	/**
	 * Binds a job row at position i. The Join must have a jobtype of at least four characters and
	 * non-null hrflg and ontop, because both flags are compared with equals.
	 */
	public static View bindJobItem(int i, View view, ViewGroup viewgroup,
			Fragment fragment, Vector<ItemBase> vector) {
		JobItemHolder holder;
		if (view == null || view.getTag() == null) {
			view = fragment.getLayoutInflater(null).inflate(
					R.layout.list_item_joblist, null);
			holder = new JobItemHolder();
			holder.imageView = (ImageView) view.findViewById(R.id.thumbView);
			holder.titleView = (TextView) view.findViewById(R.id.titleView);
			holder.companyView = (TextView) view.findViewById(R.id.companyView);
			holder.jobTypeViews[0] = (TextView) view
					.findViewById(R.id.categoryView);
			holder.jobTypeViews[1] = (TextView) view
					.findViewById(R.id.cateView2);
			holder.jobTypeViews[2] = (TextView) view
					.findViewById(R.id.extraView);
			holder.jobTypeViews[3] = (TextView) view
					.findViewById(R.id.subCateView);

			holder.contentLayout = (LinearLayout) view
					.findViewById(R.id.contentLayout);
			holder.tagView = (TextView) view.findViewById(R.id.welfareView);
			holder.addressView = (TextView) view.findViewById(R.id.address);
			holder.dateView = (TextView) view.findViewById(R.id.publishDateView);
			holder.statusView = (TextView) view.findViewById(R.id.statusView);
			// Saves the status view's background, text and width when the row is first inflated.
			// An ontop row can then restore them after an hrflg row has overwritten them on this
			// recycled view.
			holder.statusView.setTag(new Object[]{holder.statusView.getBackground(), holder.statusView.getText(), holder.statusView.getLayoutParams().width});
			view.setTag(holder);
		} else {
			holder = (JobItemHolder) view.getTag();
		}
		Resources resources = fragment.getResources();
		Join join = (Join) vector.get(i);
		join.handlePicUrl();
		String jobtypes[] = { "社招", "校招", "实习", "兼职" };
		// All four slots are hidden first, so a recycled row shows no labels from its previous
		// item.
		for (int k = 0; k < holder.jobTypeViews.length; k++) {
			holder.jobTypeViews[k].setVisibility(View.GONE);
		}
		// n is the next free slot, so visible labels pack to the left. For example, jobtype "0110"
		// puts 校招 in slot 0 and 实习 in slot 1, and slots 2 and 3 stay hidden.
		int n = 0;
		// each character of jobtype flags one of the four job types
		for (int i1 = 0; i1 < holder.jobTypeViews.length; i1++)
			if (join.jobtype.substring(i1, i1 + 1).equalsIgnoreCase("1")) {
				holder.jobTypeViews[n].setText(jobtypes[i1]);
				holder.jobTypeViews[n].setVisibility(View.VISIBLE);
				n++;

			} 

		holder.tagView.setVisibility(View.GONE);
		holder.titleView.setText(join.title);
		float descWidth = CommonUtils.measureTextWidth(holder.titleView);
		String corpindustry = (new StringBuilder()).append(join.corpname)
				.append(" | ").append(join.industry).toString();
		holder.companyView.setText(corpindustry);
		// The params are cast to RelativeLayout.LayoutParams, so contentLayout must sit inside a
		// RelativeLayout even though it is held as a LinearLayout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.contentLayout
				.getLayoutParams();
		params.height = resources.getDimensionPixelSize(R.dimen.join_item_content_height);
		int descPadding;
		// Same width and height rules as bindJoinItem: with no image and a one-line title the row
		// shrinks, and otherwise it keeps the full content height.
		if (join.img == null || join.img.length() == 0) {
			holder.imageView.setVisibility(View.GONE);
			descPadding = ActivityWelcome.screenWidth - resources.getDimensionPixelSize(R.dimen.join_item_padding) * 2;
			if (!(descWidth > descPadding)) {
				params.height = resources.getDimensionPixelSize(R.dimen.join_item_no_img_height);
			}
		} else {
			holder.imageView.setVisibility(View.VISIBLE);
			descPadding = ActivityWelcome.screenWidth
					- resources.getDimensionPixelSize(R.dimen.join_item_thumb_margin)
					- resources.getDimensionPixelSize(R.dimen.join_item_thumb_width)
					- resources.getDimensionPixelSize(R.dimen.join_item_thumb_margin)
					- resources.getDimensionPixelSize(R.dimen.join_item_padding) * 2;
			ImageLoader.getInstance().displayImage(join.img,
					holder.imageView,
					MyApplication.getInstance().listenerOptions);
		}

		if (descWidth > descPadding) {
			holder.titleView.setMaxLines(2);

		} else {
			holder.titleView.setMaxLines(1);

		}
		holder.contentLayout.setLayoutParams(params);
		holder.addressView.setText(join.address);

		// hrflg "01" wins over ontop. statusView gets the status_ent background with empty text,
		// and dateView is hidden.
		if (join.hrflg.equals("01")) {
			holder.dateView.setVisibility(View.GONE);
			holder.statusView.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.statusView.getLayoutParams();
			layoutParams1.width = fragment.getResources().getDimensionPixelOffset(R.dimen.dimens_cateWidth);
			holder.statusView.setLayoutParams(layoutParams1);
			holder.statusView.setVisibility(View.VISIBLE);
			holder.statusView.setBackgroundResource(R.drawable.status_ent);
			holder.statusView.setText("");
		} else if (join.ontop.equals("01")) {
			holder.dateView.setVisibility(View.GONE);
			// Restores the saved defaults, undoing the width, background and empty text an hrflg
			// row may have left.
			Object[] statusDefaults = (Object[]) holder.statusView.getTag();
			RelativeLayout.LayoutParams statusParams = (RelativeLayout.LayoutParams) holder.statusView.getLayoutParams();
			statusParams.width = (Integer) statusDefaults[2];
			holder.statusView.setLayoutParams(statusParams);
			holder.statusView.setBackgroundDrawable((Drawable) statusDefaults[0]);
			holder.statusView.setText((CharSequence) statusDefaults[1]);
			holder.statusView.setVisibility(View.VISIBLE);
		} else {
			// With neither flag set, the status is hidden and dateView shows publishdate formatted
			// by TimeFormatter.formatTimeAgo.
			holder.statusView.setVisibility(View.GONE);
			holder.dateView.setVisibility(View.VISIBLE);
			holder.dateView.setText(TimeFormatter
					.formatTimeAgo(join.publishdate));
		}
		return view;

	}

	/**
	 * The system needs a public no-argument constructor to recreate a fragment, so settings travel
	 * through the arguments Bundle that initData reads.
	 */
	public JoinListFragment() {

	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// Returns early when the fragment has no activity or its activity is finishing. No other
		// click handling follows.
		if (getActivity() == null || getActivity().isFinishing())
			return;
		
	}

	@Override
	public void onFragmentReady() {
		// One header row, matching the summary header JoinListAdapter draws at position 0.
		headerCount = 1;
		adapter = new JoinListAdapter(this);
		// Type 1 uses SchoolFilterParams with a 2000 delay, and type 2 uses SearchCache with 3000.
		// Any other type keeps whatever dataSource already held.
		switch (type) {
		case 1:
			dataSource = SchoolFilterParams.getInstance();
			autoRefreshDelay = 2000;
			break;
		case 2:
			dataSource = SearchCache.getInstance();
			autoRefreshDelay = 3000;
			break;
		}
		// Called last, so the base class sees the adapter, data source and delay set above.
		super.onFragmentReady();
	}
	

	@Override
	void initData() {
		Bundle args = getArguments();
		// type changes only when a "type" argument exists. The default of 1 applies only if that
		// key holds no int value.
		if (args!=null && args.containsKey("type")) {
			type = args.getInt("type",1);
			}
	}
	@Override
	public void onResume() {
		super.onResume();
	}

}
