/*
 * Shows a paged, pull-to-refresh list of shares loaded from ShareModelConfig, with a header that
 * differs between the user's own list and someone else's. Three public binders fill rows in share,
 * text and picture layouts. Each one reuses a ListItemHolder stored as the row view's tag and
 * labels the row with a relative day or a sized month and day. Each also attaches click and, on
 * own lists, long-click handlers that call back into this fragment. onFragmentReady must set the
 * adapter, data source and userId before the base class runs. bindViews reads the "is_self"
 * argument that the header and the binders compare with "true". checkedStates is shared with every
 * ExpandableTextToggle and is resized to the items on each load-state change.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.Time;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ExpandListener;
import com.brarerio.android.colleague.data.ExpandableTextToggle;
import com.brarerio.android.colleague.data.ExtendedResultListener;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.ShareModelConfig;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ItemBase;
import com.brarerio.android.colleague.model.JSShare;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.widget.MenuPopupWindow;
import com.brarerio.android.colleague.widget.OnPopListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class ShareListFragment extends PagedListFragment implements OnPopListener {
	private RelativeLayout headerView;
	private TextView headerText;
	private EditText commentEdit;
	private ImageView headerImage;
	/**
	 * The value "true" marks the user's own list: it shows the create-share header and turns on
	 * long-press delete for rows. It is set only from the "is_self" argument in bindViews.
	 */
	String selfFlag;
	/**
	 * Dismissed by onPop when not null.
	 */
	MenuPopupWindow popupHelper;
	/**
	 * DeleteConfirmCallback passes this to UserManager.findAuthList as the listener for the
	 * request it sends.
	 */
	ResultListener shareRequester;
	/**
	 * Holds one Boolean per entry of items, indexed by list position. Each ExpandableTextToggle
	 * gets it along with its row position, and resetCheckedStates keeps its length equal to
	 * items.size().
	 */
	private Vector<Boolean> checkedStates = new Vector<Boolean>();
	/**
	 * Parsed from the "uid" argument in onFragmentReady; the click handlers replace -1 with the
	 * current user's uid.
	 */
	public int userId;
	/**
	 * Reset to now in onFragmentReady and again on each pull-down and pull-up refresh.
	 */
	Time currentTime = new Time();
	/**
	 * Listener handed to dataSource.refresh on pull-down.
	 */
	private ExtendedResultListener loader;
	int retryCount;
	int pendingCount;
	int lastRefreshIndex;

	/**
	 * Inflates list_item_share, caches its child views in holder and stores holder as the view's
	 * tag. A recycled view can then be rebound without calling findViewById again.
	 */
	private View createShareHolderView(ListItemHolder holder, JSShare item) {
		View itemView = LayoutInflater.from(getActivity()).inflate(
				R.layout.list_item_share, null);

		holder.titleView = (TextView) itemView.findViewById(R.id.title);
		holder.nameView = (TextView) itemView.findViewById(R.id.userName);

		holder.subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
		holder.footerLayout = (LinearLayout) itemView.findViewById(R.id.footer);

		holder.iconView = (ImageView) itemView.findViewById(R.id.icon);
		holder.infoView = (TextView) itemView.findViewById(R.id.info);

		holder.timeView = (TextView) itemView.findViewById(R.id.time);
		holder.dateView = (TextView) itemView.findViewById(R.id.date);
		holder.contentLayout = (RelativeLayout) itemView
				.findViewById(R.id.content);

		itemView.setTag(holder);

		return itemView;
	}

	/**
	 * Takes a 19-character "yyyy-MM-dd HH:mm:ss" string and cuts characters 5–6 as the month and
	 * 8–9 as the day. The result is month + 月 + day + 日, always six characters long. Null, empty
	 * or any other length returns an empty string.
	 */
	private String formatMonthDay(String dateTime) {
		String dateTimeString = "";
		if (dateTime != null && !dateTime.isEmpty() && dateTime.length() == 19) {
			String month = dateTime.substring(5, 7);
			String day = dateTime.substring(8, 10);
			dateTimeString = month + "月" + day + "日";
		}
		return dateTimeString;
	}

	/**
	 * Shows a dialog with OK and Cancel buttons and the message followed by "?". On confirm,
	 * DeleteConfirmCallback receives type, name and id; only type 1 sends a request.
	 */
	void confirmDelete(String message, int type, String name, int id) {
		CommonUtils.showActionDialog(getActivity(), null, message + "?", true,
				true, "确定", "取消", new DeleteConfirmCallback(this, type, name,
						id), null);
	}

	/**
	 * Inflates list_item_jinglibiaodan and caches its views in holder, including the three image
	 * slots badgeView, avatarView and arrowView and the count label placeView that
	 * bindPicturesView fills.
	 */
	private View createJlHolderView(ListItemHolder holder, JSShare item) {
		View itemView = LayoutInflater.from(getActivity()).inflate(
				R.layout.list_item_jinglibiaodan, null);

		holder.titleView = (TextView) itemView.findViewById(R.id.picTitle);
		holder.subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
		holder.nameView = (TextView) itemView.findViewById(R.id.userName);

		holder.badgeView = (ImageView) itemView.findViewById(R.id.badge);
		holder.avatarView = (ImageView) itemView.findViewById(R.id.avatar);
		holder.arrowView = (ImageView) itemView.findViewById(R.id.arrow);

		holder.timeView = (TextView) itemView.findViewById(R.id.time);
		holder.dateView = (TextView) itemView.findViewById(R.id.date);
		holder.placeView = (TextView) itemView.findViewById(R.id.place);
		holder.contentLayout = (RelativeLayout) itemView
				.findViewById(R.id.content);

		itemView.setTag(holder);

		return itemView;
	}

	/**
	 * Resizes checkedStates to items.size(). Positions that already had a state keep it, new
	 * positions start false and extra old entries are dropped. For example, 3 old states and 5
	 * items give the 3 old values followed by false, false.
	 */
	private void resetCheckedStates() {
		// The copy is needed because the vector is cleared before it is refilled.
		Vector<Boolean> lastStates = new Vector<Boolean>(checkedStates);
		checkedStates.clear();

		for (int i = 0; i < items.size(); i++) {
			if (i < lastStates.size())
				checkedStates.add(lastStates.get(i));
			else
				checkedStates.add(Boolean.valueOf(false));
		}
	}

	/**
	 * Binds a share row in list_item_share. It sets the relative-day or month/day title, shows the
	 * summary only for some fx_distype codes, shows link title and picture plus the repost,
	 * comment and praise counts, and wires JbShareClick and, for own lists, JbShareLongClick.
	 */
	public View bindShareView(final JSShare item, View convertView,
			ViewGroup parent, final int pos) {
		ListItemHolder holder;
		// The holder is reused only when the recycled view carries one as its tag; otherwise a
		// fresh share row is inflated.
		if (convertView != null && convertView.getTag() != null) {
			holder = (ListItemHolder) convertView.getTag();
		} else {
			holder = new ListItemHolder();
			convertView = createShareHolderView(holder, item);
		}

		// Now is formatted with the same pattern as createdate, so both strings can be cut at the
		// same offsets.
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String strCurDate = formatter.format(curDate);

		// Year, month and day are read from fixed positions 0–3, 5–6 and 8–9, so createdate must
		// start with "yyyy-MM-dd".
		int year1 = Integer.parseInt(strCurDate.substring(0, 4));
		int month1 = Integer.parseInt(strCurDate.substring(5, 7));
		int day1 = Integer.parseInt(strCurDate.substring(8, 10));
		int year2 = Integer.parseInt(item.createdate.substring(0, 4));
		int month2 = Integer.parseInt(item.createdate.substring(5, 7));
		int day2 = Integer.parseInt(item.createdate.substring(8, 10));
		SpannableStringBuilder span;
		// The spans rely on formatMonthDay's six characters: 0–3 covers the month digits and 月 at
		// 9, 3–5 the day digits at 20, and 5–6 the 日 at 9.
		span = new SpannableStringBuilder(formatMonthDay(item.createdate));
		span.setSpan(new AbsoluteSizeSpan(9, true), 0, 3,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // true表示前面的字号使用了dp，而不是px
		span.setSpan(new AbsoluteSizeSpan(20, true), 3, 5,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // true表示前面的字号使用了dp，而不是px
		span.setSpan(new AbsoluteSizeSpan(9, true), 5, 6,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // true表示前面的字号使用了dp，而不是px

		// Today, yesterday and the day before all need the same year and month. A day that is one
		// back across a month boundary, such as day1 1 against day2 31, therefore falls through to
		// the sized month/day span.
		if (year1 == year2 && month1 == month2 && day1 == day2)
			holder.titleView.setText("今天");
		else if (year1 == year2 && month1 == month2 && day1 - day2 == 1)
			holder.titleView.setText("昨天");
		else if (year1 == year2 && month1 == month2 && day1 - day2 == 2)
			holder.titleView.setText("前天");
		else
			holder.titleView.setText(span);

		holder.titleView.getPaint().setFakeBoldText(true);// 字体加粗

		// The summary shows only when fx_summary is non-empty and fx_distype is neither 02 nor 04;
		// otherwise the subtitle is hidden.
		holder.subtitleView.setText("");
		if (item.fx_summary != null && !item.fx_summary.equals("")
				&& !item.fx_distype.equals("02") && !item.fx_distype.equals("04")) {
			holder.subtitleView.setVisibility(View.VISIBLE);
			holder.subtitleView.setText(item.fx_summary);
		} else {
			holder.subtitleView.setVisibility(View.GONE);
		}

		// The toggle gets the shared checkedStates, this row's pos, the subtitle and name views
		// and a PictureCheckListener.
		ExpandListener listener = new PictureCheckListener(this);
		ExpandableTextToggle toggle = new ExpandableTextToggle(checkedStates,
				pos, holder.subtitleView, holder.nameView, listener);

		// The text is cleared again for every code but 01, 03 and 05. Together with the check
		// above, a summary survives only for 01, 03 and 05; for a code such as 06 the subtitle
		// stays visible but empty.
		if (!item.fx_distype.equals("01") && !item.fx_distype.equals("03")
				&& !item.fx_distype.equals("05")) {
			holder.subtitleView.setText("");
		}

		holder.infoView.setText(item.fx_linktitle);
		// Without a link picture the default icon is set, so a recycled row does not keep an
		// earlier image.
		if (item.fx_linkpicurl != null && !item.fx_linkpicurl.equals("")) {
			ImageLoader.getInstance().displayImage(item.fx_linkpicurl, holder.iconView,
					MyApplication.getInstance().placeholderOptions);
		} else {
			holder.iconView.setImageResource(R.drawable.ic_shared_default);
		}

		// Appending "" turns the int counts into text; setText(int) would treat them as resource
		// IDs.
		holder.statusView.setText(item.repostcnt + "");
		holder.countView.setText(item.commentcnt + "");
		holder.timeView.setText(item.praisecnt + "");
		// The footer is hidden only for fx_distype 01.
		if (item.fx_distype.equals("01")) {
			holder.footerLayout.setVisibility(View.GONE);
		} else {
			holder.footerLayout.setVisibility(View.VISIBLE);
		}
		// The long-press delete is attached only when the list is the user's own.
		if(selfFlag.equals("true")) {
			holder.contentLayout.setOnLongClickListener(new JbShareLongClick(this, item));
		}
		// The click handler stores pos rather than the share and looks it up again when tapped.
		holder.contentLayout.setOnClickListener(new JbShareClick(this, pos));

		return convertView;

	}

	/**
	 * Returns null for positions below headerCount or at or past items.size(). For example, with
	 * headerCount 0 and 4 items, position 4 gives null.
	 */
	@Override
	public ItemBase getItemAt(int position) {
		if (position < headerCount || position >= items.size()) {
			return null;
		}
		return (ItemBase) items.get(position);
	}

	/**
	 * Reads "is_self" into selfFlag before the header is built, because the header's controls
	 * depend on it.
	 */
	@Override
	void bindViews(View view) {
		super.bindViews(view);

		Bundle args = getArguments();
		if (args != null && args.containsKey("is_self"))
			selfFlag = args.getString("is_self");

		// Hides the bl image of the base layout for this list.
		ImageView bottomLeft = (ImageView) view.findViewById(R.id.bl);
		bottomLeft.setVisibility(View.GONE);
		// The header is inflated with no parent and then added as the ListView's header.
		headerView = (RelativeLayout) LayoutInflater.from(getActivity())
				.inflate(R.layout.list_header_jb_share, null);

		headerText = (TextView) headerView.findViewById(R.id.leaderText);
		commentEdit = (EditText) headerView.findViewById(R.id.edit);
		headerImage = (ImageView) headerView.findViewById(R.id.imageButton);

		((ListView) listView.getRefreshableView()).addHeaderView(headerView);

		// Own list: shows the create-share text and comment box and wires the text to
		// CreateShareClick. The header icon is ic_jlyw for user types 2 and 3 and ic_jbyw
		// otherwise. Other users' lists hide both controls and show ic_jl_share.
		if (selfFlag.equals("true")) {
			headerText.setVisibility(View.VISIBLE);
			commentEdit.setVisibility(View.VISIBLE);
			headerText.setOnClickListener(new CreateShareClick(this));
			int userType = UserManager.getInstance().getUser().mUserType;
			headerImage
					.setImageResource(userType == 2
							|| userType == 3 ? R.drawable.ic_jlyw
							: R.drawable.ic_jbyw);
		} else {
			headerText.setVisibility(View.GONE);
			commentEdit.setVisibility(View.GONE);
			headerImage.setImageResource(R.drawable.ic_jl_share);
		}

		((ListView) listView.getRefreshableView()).setDivider(null);
		((ListView) listView.getRefreshableView()).setEnabled(false);

	}

	/**
	 * Lets the base class handle the click first, then looks the share up; getItemAt gives null
	 * for header positions.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos,
			long id) {
		super.onItemClick(adapterView, view, pos, id);

		JSShare item = (JSShare) getItemAt(pos);
	}

	/**
	 * checkedStates is resized to the current items before the base class handles the change, so
	 * rows bound afterwards find a state at their index.
	 */
	@Override
	public void onLoadStateChanged(boolean loading) {
		resetCheckedStates();
		super.onLoadStateChanged(loading);
	}

	/**
	 * Binds a text-share row. It uses the same date labelling as bindShareView, shows jl_title as
	 * the subtitle, hides the footer, shows the praise count and wires TextShareClick and, for own
	 * lists, TextShareLongClick. New rows are inflated with createShareHolderView.
	 */
	public View bindJlView(final JSShare item, View convertView,
			ViewGroup parent, final int pos) {
		ListItemHolder holder;
		if (convertView != null && convertView.getTag() != null) {
			holder = (ListItemHolder) convertView.getTag();
		} else {
			holder = new ListItemHolder();
			convertView = createShareHolderView(holder, item);
		}

		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String strCurDate = formatter.format(curDate);

		int year1 = Integer.parseInt(strCurDate.substring(0, 4));
		int month1 = Integer.parseInt(strCurDate.substring(5, 7));
		int day1 = Integer.parseInt(strCurDate.substring(8, 10));
		int year2 = Integer.parseInt(item.createdate.substring(0, 4));
		int month2 = Integer.parseInt(item.createdate.substring(5, 7));
		int day2 = Integer.parseInt(item.createdate.substring(8, 10));

		SpannableStringBuilder span;
		span = new SpannableStringBuilder(formatMonthDay(item.createdate));
		span.setSpan(new AbsoluteSizeSpan(9, true), 0, 3,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // true表示前面的字号使用了dp，而不是px
		span.setSpan(new AbsoluteSizeSpan(20, true), 3, 5,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // true表示前面的字号使用了dp，而不是px
		span.setSpan(new AbsoluteSizeSpan(9, true), 5, 6,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // true表示前面的字号使用了dp，而不是px

		if (year1 == year2 && month1 == month2 && day1 == day2)
			holder.titleView.setText("今天");
		else if (year1 == year2 && month1 == month2 && day1 - day2 == 1)
			holder.titleView.setText("昨天");
		else if (year1 == year2 && month1 == month2 && day1 - day2 == 2)
			holder.titleView.setText("前天");
		else
			holder.titleView.setText(span);

		holder.titleView.getPaint().setFakeBoldText(true);// 字体加粗
		// When jl_title is empty the subtitle is cleared, so a recycled row does not show old
		// text.
		if (item.jl_title != null && !item.jl_title.equals("")) {
			if (holder.subtitleView != null)
				holder.subtitleView.setText(item.jl_title);
		} else {
			holder.subtitleView.setText("");
		}
		
		// JlCheckListener is given to the toggle together with checkedStates and this row's pos.
		ExpandListener listener = new JlCheckListener(this);
		ExpandableTextToggle toggle = new ExpandableTextToggle(checkedStates,
				pos, holder.subtitleView, holder.nameView, listener);

		// The footer is hidden for every row bound here.
		holder.footerLayout.setVisibility(View.GONE);

		holder.timeView.setText(item.praisecnt + "");
		// The long-press delete is attached only on the user's own list.
		if(selfFlag.equals("true")) {
			holder.contentLayout.setOnLongClickListener(new TextShareLongClick(this, item));
		}
		holder.contentLayout.setOnClickListener(new TextShareClick(this, pos));

		return convertView;
	}

	/**
	 * Binds a picture-share row in list_item_jinglibiaodan. It sets the same date title and
	 * summary rules as bindShareView, fills up to three image slots from fx_contentpicurl, and
	 * shows the total count when there are more than three. It wires ImageShareClick and, for own
	 * lists, ImageShareLongClick.
	 */
	public View bindPicturesView(final JSShare item, View convertView,
			ViewGroup parent, final int pos) {
		ListItemHolder holder;
		if (convertView != null && convertView.getTag() != null) {
			holder = (ListItemHolder) convertView.getTag();
		} else {
			holder = new ListItemHolder();
			convertView = createJlHolderView(holder, item);
		}

		// fx_contentpicurl is a comma-separated list of image URLs. split drops trailing empty
		// strings, and an empty value gives one empty element: "" gives [""] and "a,b," gives two
		// entries.
		String array[] = item.fx_contentpicurl.split(",");

		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String strCurDate = formatter.format(curDate);

		int year1 = Integer.parseInt(strCurDate.substring(0, 4));
		int month1 = Integer.parseInt(strCurDate.substring(5, 7));
		int day1 = Integer.parseInt(strCurDate.substring(8, 10));
		int year2 = Integer.parseInt(item.createdate.substring(0, 4));
		int month2 = Integer.parseInt(item.createdate.substring(5, 7));
		int day2 = Integer.parseInt(item.createdate.substring(8, 10));

		SpannableStringBuilder span;
		span = new SpannableStringBuilder(formatMonthDay(item.createdate));
		span.setSpan(new AbsoluteSizeSpan(9, true), 0, 3,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // true表示前面的字号使用了dp，而不是px
		span.setSpan(new AbsoluteSizeSpan(20, true), 3, 5,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // true表示前面的字号使用了dp，而不是px
		span.setSpan(new AbsoluteSizeSpan(9, true), 5, 6,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // true表示前面的字号使用了dp，而不是px

		if (year1 == year2 && month1 == month2 && day1 == day2)
			holder.titleView.setText("今天");
		else if (year1 == year2 && month1 == month2 && day1 - day2 == 1)
			holder.titleView.setText("昨天");
		else if (year1 == year2 && month1 == month2 && day1 - day2 == 2)
			holder.titleView.setText("前天");
		else
			holder.titleView.setText(span);

		holder.titleView.getPaint().setFakeBoldText(true);// 字体加粗

		holder.subtitleView.setText("");
		if (item.fx_summary != null && !item.fx_summary.equals("")
				&& !item.fx_distype.equals("02") && !item.fx_distype.equals("04")) {
			holder.subtitleView.setVisibility(View.VISIBLE);
			holder.subtitleView.setText(item.fx_summary);
		} else {
			holder.subtitleView.setVisibility(View.GONE);
		}

		ExpandListener listener = new ImageCheckListener(this);
		ExpandableTextToggle toggle = new ExpandableTextToggle(checkedStates,
				pos, holder.subtitleView, holder.nameView, listener);

		// badgeView, avatarView and arrowView take images 1 to 3 in order, and unused slots go
		// INVISIBLE rather than GONE so the row keeps its layout. No URLs, or a single empty one,
		// hides all four views.
		if (array.length == 0 || array.length == 1 && array[0].isEmpty()) {
			holder.badgeView.setVisibility(View.INVISIBLE);
			holder.avatarView.setVisibility(View.INVISIBLE);
			holder.arrowView.setVisibility(View.INVISIBLE);
			holder.placeView.setVisibility(View.INVISIBLE);
		} else if (array.length == 1) {
			// An empty entry is not loaded, but its slot still becomes visible.
			if (array[0] != null && !array[0].isEmpty())
				ImageLoader.getInstance().displayImage(array[0], holder.badgeView, MyApplication
						.getInstance().imageOptions);
			holder.badgeView.setVisibility(View.VISIBLE);
			holder.avatarView.setVisibility(View.INVISIBLE);
			holder.arrowView.setVisibility(View.INVISIBLE);
			holder.placeView.setVisibility(View.INVISIBLE);
		} else if (array.length == 2) {
			if (array[0] != null && !array[0].isEmpty())
				ImageLoader.getInstance().displayImage(array[0], holder.badgeView, MyApplication
						.getInstance().imageOptions);
			if (array[1] != null && !array[1].isEmpty())
				ImageLoader.getInstance().displayImage(array[1], holder.avatarView, MyApplication
						.getInstance().imageOptions);

			holder.badgeView.setVisibility(View.VISIBLE);
			holder.avatarView.setVisibility(View.VISIBLE);
			holder.arrowView.setVisibility(View.INVISIBLE);
			holder.placeView.setVisibility(View.INVISIBLE);
		} else if (array.length == 3) {
			if (array[0] != null && !array[0].isEmpty())
				ImageLoader.getInstance().displayImage(array[0], holder.badgeView, MyApplication
						.getInstance().imageOptions);
			if (array[1] != null && !array[1].isEmpty())
				ImageLoader.getInstance().displayImage(array[1], holder.avatarView, MyApplication
						.getInstance().imageOptions);
			if (array[2] != null && !array[2].isEmpty())
				ImageLoader.getInstance().displayImage(array[2], holder.arrowView, MyApplication
						.getInstance().imageOptions);

			holder.badgeView.setVisibility(View.VISIBLE);
			holder.avatarView.setVisibility(View.VISIBLE);
			holder.arrowView.setVisibility(View.VISIBLE);
			holder.placeView.setVisibility(View.INVISIBLE);
		} else if (array.length > 3) {
			if (array[0] != null && !array[0].isEmpty())
				ImageLoader.getInstance().displayImage(array[0], holder.badgeView, MyApplication
						.getInstance().rgbOptions);
			if (array[1] != null && !array[1].isEmpty())
				ImageLoader.getInstance().displayImage(array[1], holder.avatarView, MyApplication
						.getInstance().rgbOptions);
			if (array[2] != null && !array[2].isEmpty())
				ImageLoader.getInstance().displayImage(array[2], holder.arrowView, MyApplication
						.getInstance().rgbOptions);

			holder.badgeView.setVisibility(View.VISIBLE);
			holder.avatarView.setVisibility(View.VISIBLE);
			holder.arrowView.setVisibility(View.VISIBLE);
			holder.placeView.setVisibility(View.VISIBLE);
			holder.placeView.setText("共" + array.length + "张");
		}

		// The praise count goes into timeView, as in the other binders.
		holder.timeView.setText(item.praisecnt + "");
		if(selfFlag.equals("true")) {
			holder.contentLayout.setOnLongClickListener(new ImageShareLongClick(this, item));
		}
		holder.contentLayout.setOnClickListener(new ImageShareClick(this, pos));

		return convertView;
	}

	/**
	 * headerCount, adapter, userId, dataSource and currentTime are all set before
	 * super.onFragmentReady runs. The "uid" argument arrives as a string and is parsed, which
	 * throws NumberFormatException if it is not numeric.
	 */
	@Override
	public void onFragmentReady() {
		headerCount = 0;
		adapter = new ShareListAdapter(this);

		Bundle args = getArguments();
		if (args != null && args.containsKey("uid")) {
			String s = args.getString("uid");
			if (s != null) {
				userId = Integer.parseInt(s);
			}
		}
		dataSource = ShareModelConfig.getInstance();
		currentTime.setToNow();
		super.onFragmentReady();
	}

	public boolean registerDataCallback() {
		return true;
	}

	public void getStoredCount() {

	}

	/**
	 * Asks dataSource to reload with loader as its listener, then resets currentTime.
	 */
	@Override
	public void onPullDownRefresh() {
		dataSource.refresh(loader);
		currentTime.setToNow();
	}

	/**
	 * Keeps the base class's pull-up handling and resets currentTime after it.
	 */
	@Override
	protected void onPullUpRefresh() {
		super.onPullUpRefresh();
		currentTime.setToNow();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * When the adapter is already set, a pull-down refresh starts and the adapter is notified as
	 * soon as the view is built.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		if (adapter != null) {
			onPullDownRefresh();
			adapter.notifyDataSetChanged();
		}
		return view;
	}

	/**
	 * Closes the popup if one has been assigned.
	 */
	@Override
	public void onPop(View view) {
		if (popupHelper != null) {
			popupHelper.dismiss();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
