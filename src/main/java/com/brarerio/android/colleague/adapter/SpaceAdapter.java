/*
 * Binds a Vector of SpaceShareModel records to list rows of three kinds: jobs, links and ordinary
 * shares. getViewType picks the kind from sfrm and fx_distype, and createItemView routes each row
 * to bindJobItem, bindLinkItem or bindShareItem. Each bind method reuses the holder tagged on a
 * recycled view, or inflates a layout through initShareHolder or initLinkHolder. It then fills a
 * relative or month-day date label, the counters and an expandable name view, and attaches click
 * listeners. Long-press delete exists only when checkOwnership enabled it in the constructor, and
 * it runs through confirmDelete, DeleteConfirmListener2 and the shared clickHandler.
 */
package com.brarerio.android.colleague.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ExpandableTextToggle;
import com.brarerio.android.colleague.data.FavoriteManager;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.feed.SpaceShareFragment;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.SpaceShareModel;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class SpaceAdapter extends JsonListAdapter{
	/**
	 * View-type codes 0 to 2 returned by getViewType; getLayoutTypeCount returns 3 to cover them,
	 * so a new code needs that count raised.
	 */
	int typeShare = 0;
	int typeLink = 1;
	int typeJob = 2;

	/**
	 * Set to "true" by checkOwnership and never changed afterwards, so either every row of one
	 * adapter gets a long-press delete listener or none does.
	 */
	private String deleteEnabled = "";
	/**
	 * Copied from SpaceShareFragment.targetUid in the constructor; -1 means unset, and the row
	 * click listeners then fill in the current user's uid.
	 */
	int currentUid = -1;
	/**
	 * Passed with each row's position to that row's ExpandableTextToggle; one vector serves all
	 * rows.
	 */
	private Vector<Boolean> checkedStates = new Vector<Boolean>();// 保存展开状态
	/**
	 * One DeleteCallback per adapter: DeleteConfirmListener2 writes the row position into it
	 * before handing it to UserManager.findAuthList.
	 */
	DeleteCallback clickHandler = new DeleteCallback(this);

	private FavoriteManager dialogHelper;

	public SpaceAdapter(Context context, Vector<JSONModel> items) {
		super(context, items);

		// currentUid must be set before checkOwnership runs, because that check compares it with
		// the current user's uid.
		this.currentUid = SpaceShareFragment.targetUid;
		checkOwnership();
		dialogHelper = new FavoriteManager(context);
	}

	/**
	 * Inflates list_item_share for bindLinkItem and bindJobItem. avatarView, iconOne, iconTwo and
	 * extraView are not looked up here; only initLinkHolder fills them.
	 */
	private View initShareHolder(ListItemHolder holder, SpaceShareModel model) {
		View newView = getInflater().inflate(R.layout.list_item_share, null);

		holder.titleView = (TextView) newView.findViewById(R.id.title);
		holder.replyNameView = (TextView) newView.findViewById(R.id.reply_name);
		holder.nameView = (TextView) newView.findViewById(R.id.name);
		holder.replyLayout = (LinearLayout) newView.findViewById(R.id.reply_layout);
		holder.iconFour = (ImageView) newView.findViewById(R.id.praise_icon);
		holder.timeView = (TextView) newView.findViewById(R.id.time);// 分享标题
		holder.replyIcon = (TextView) newView.findViewById(R.id.reply_icon);// 转发数
		holder.replyCountView = (TextView) newView.findViewById(R.id.reply_count);
		holder.contentView = (TextView) newView.findViewById(R.id.content);
		holder.iconThree = (ImageView) newView.findViewById(R.id.icon_three);
		holder.replyContentView = (TextView) newView.findViewById(R.id.reply_content);
		holder.container = (RelativeLayout) newView.findViewById(R.id.list_item_share);

		// The holder becomes the view's tag; the bind methods treat any recycled view with a
		// non-null tag as already holding a ListItemHolder.
		newView.setTag(holder);

		return newView;
	}

	/**
	 * 把 yyyy-MM-dd HH:mm:ss 格式的日期转成 MM月dd日
	 */
	private String formatMonthDay(String createdate) {
		// Only a 19-character string is cut: the month comes from characters 5-7 and the day from
		// 8-10, so month "03" and day "07" give the six-character "03月07日". Any other input, null
		// and empty included, gives "".
		String retStr = "";

		if (createdate != null && !createdate.isEmpty() && createdate.length() == 19) {
			String month = createdate.substring(5, 7);
			String day = createdate.substring(8, 10);

			retStr = month + "月" + day + "日";
		}
		return retStr;
	}

	/**
	 * The row must still exist and hold a SpaceShareModel, and the adapter's context must be an
	 * Activity for the cast. The message gets a trailing "?", and the dialog reports to a
	 * DeleteConfirmListener2 that carries the action and the row.
	 */
	void confirmDelete(String string, int acton, int pos) {
		SpaceShareModel sharemodel = (SpaceShareModel) items.get(pos);
		CommonUtils.showActionDialog((Activity) getContext(), null, string + "?", true, true, "确定", "取消", new DeleteConfirmListener2(this, acton, sharemodel, pos), null);
	}

	/**
	 * Inflates list_item_link for bindShareItem. Unlike initShareHolder it fills the picture views
	 * and extraView but not timeView, replyLayout or iconFour, and its titleView is pic_title.
	 */
	private View initLinkHolder(ListItemHolder holder, SpaceShareModel model) {
		View newView = getInflater().inflate(R.layout.list_item_link, null);

		holder.titleView = (TextView) newView.findViewById(R.id.pic_title);
		holder.nameView = (TextView) newView.findViewById(R.id.name);
		holder.replyNameView = (TextView) newView.findViewById(R.id.reply_name);
		holder.avatarView = (ImageView) newView.findViewById(R.id.avatar);
		holder.iconOne = (ImageView) newView.findViewById(R.id.icon_one);
		holder.iconTwo = (ImageView) newView.findViewById(R.id.icon_two);
		holder.replyIcon = (TextView) newView.findViewById(R.id.reply_icon);// 转发数
		holder.replyCountView = (TextView) newView.findViewById(R.id.reply_count);// 评论
		holder.contentView = (TextView) newView.findViewById(R.id.content);
		holder.iconThree = (ImageView) newView.findViewById(R.id.icon_three);
		holder.replyContentView = (TextView) newView.findViewById(R.id.reply_content);
		holder.extraView = (TextView) newView.findViewById(R.id.extra_count);
		holder.container = (RelativeLayout) newView.findViewById(R.id.list_item_share);

		newView.setTag(holder);

		return newView;
	}

	/**
	 * Deleting is enabled when UserManager has a user and currentUid is that user's uid or
	 * negative. For example, currentUid -1 with any user enables it, while no user leaves
	 * deleteEnabled empty.
	 */
	private void checkOwnership() {
		User user = UserManager.getInstance().getUser();
		if (user != null) {
			if (this.currentUid == user.uid || this.currentUid < 0) {
				deleteEnabled = "true";
			}
		}
	}

	/**
	 * The checks run in order, so sfrm "23" makes a job row whatever fx_distype holds. A null
	 * fx_distype, or 01, 04 or 05, gives a link row. Only a non-null 02, 03 or other value reaches
	 * the share type.
	 */
	@Override
	int getViewType(int position) {
		SpaceShareModel model = (SpaceShareModel) items.get(position);
		if (model.sfrm.equals("23")) {// 职位
			return typeJob;
		} else if (model.fx_distype == null || model.fx_distype.equals("04") || model.fx_distype.equals("05")|| model.fx_distype.equals("01")) {// 链接
			return typeLink;
		} else {// 普通分享
			return typeShare;
		}
	}

	/**
	 * Job rows are chosen by the viewtype argument, link rows by asking getItemViewType for the
	 * position, and everything else is bound as an ordinary share.
	 */
	@Override
	View createItemView(int position, View convertView, ViewGroup parent, int viewtype) {
		View retView = null;
		if (viewtype == typeJob) {
			retView = bindJobItem(convertView, parent, position);
		} else if (getItemViewType(position) == typeLink) {
			retView = bindLinkItem(convertView, parent, position);
		} else {
			retView = bindShareItem(convertView, parent, position);

		}
		return retView;
	}

	/**
	 * Binds an ordinary share into the list_item_link layout from initLinkHolder. Every text and
	 * visibility is set on each call, because a recycled view still shows its previous row.
	 */
	public View bindShareItem(View convertView, ViewGroup parent, int position) {

		SpaceShareModel model = (SpaceShareModel) items.get(position);
		ListItemHolder holder;

		if (convertView == null || convertView.getTag() == null) {
			holder = new ListItemHolder(this);
			convertView = initLinkHolder(holder, model);
		} else {
			holder = (ListItemHolder) convertView.getTag();
		}

		// Comma-separated picture URLs; split drops trailing empties, so "" gives one empty
		// element, "a,b" gives two and "," gives none.
		String str[] = model.fx_contentpicurl.split(",");

		/* 根据当前时间设置日期显示格式 */
		String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		int nowyear = Integer.parseInt(today.substring(0, 4));
		int nowmonth = Integer.parseInt(today.substring(5, 7));
		int nowday = Integer.parseInt(today.substring(8, 10));

		// createdate must start in the yyyy-MM-dd layout, or these substring and parseInt calls
		// throw.
		int createyear = Integer.parseInt(model.createdate.substring(0, 4));
		int createmonth = Integer.parseInt(model.createdate.substring(5, 7));
		int createday = Integer.parseInt(model.createdate.substring(8, 10));

		String dayStr = formatMonthDay(model.createdate);
		// Spans the "MM月dd日" label: characters 0-3 (month and 月) at 9dp, 3-5 (day digits) at 20dp,
		// 5-6 (日) at 9dp. These offsets need the six-character label that formatMonthDay returns
		// only for a 19-character createdate.
		SpannableStringBuilder builder = new SpannableStringBuilder(dayStr);
		builder.setSpan(new AbsoluteSizeSpan(9, true), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new AbsoluteSizeSpan(20, true), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new AbsoluteSizeSpan(9, true), 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// 今天, 昨天 and 前天 (today, yesterday, the day before) apply only within the same year and
		// month. A share from the 31st viewed on the 1st therefore gets the month-day label.
		if (nowyear == createyear && nowmonth == createmonth && nowday == createday) {
			holder.titleView.setText("今天");
		} else if (nowyear == createyear && nowmonth == createmonth && (nowday - createday) == 1) {
			holder.titleView.setText("昨天");
		} else if (nowyear == createyear && nowmonth == createmonth && (nowday - createday) == 2) {
			holder.titleView.setText("前天");
		} else {
			holder.titleView.setText(builder);
		}
		holder.titleView.getPaint().setFakeBoldText(true);

		/* 设置内容 */
		holder.nameView.setText("");// initial
		// The summary is shown unless it is empty or fx_distype is 02 or 04. The text is cleared
		// first so that a recycled view keeps no old summary.
		if (!(model.fx_summary == null || model.fx_summary.equals("")) && (!model.fx_distype.equals("02")) && (!model.fx_distype.equals("04"))) {
			holder.nameView.setVisibility(View.VISIBLE);
			holder.nameView.setText(model.fx_summary);
		} else {
			holder.nameView.setVisibility(View.GONE);
		}
		// A new toggle is built on every bind from the shared state vector, this position and the
		// name and reply-name views.
		new ExpandableTextToggle(checkedStates, position, holder.nameView, holder.replyNameView, new ItemCheckListener(this));

		// URL count decides the thumbnails: none shows nothing, and 1 to 3 fill avatarView,
		// iconOne and iconTwo in order. More than 3 show the first three with multiImageOptions
		// plus "共N张" (N in total), so 5 URLs show three pictures and "共5张". Hidden views are
		// INVISIBLE and keep their space.
		if (str.length == 0 || (str.length == 1 && str[0].isEmpty())) {
			holder.avatarView.setVisibility(View.INVISIBLE);
			holder.iconOne.setVisibility(View.INVISIBLE);
			holder.iconTwo.setVisibility(View.INVISIBLE);
			holder.extraView.setVisibility(View.INVISIBLE);
		} else if (str.length == 1) {
			if (str[0] != null && !str[0].isEmpty()) {
				ImageLoader.getInstance().displayImage(str[0], holder.avatarView, MyApplication.getInstance().shareImageOptions);
			}
			holder.avatarView.setVisibility(View.VISIBLE);
			holder.iconOne.setVisibility(View.INVISIBLE);
			holder.iconTwo.setVisibility(View.INVISIBLE);
			holder.extraView.setVisibility(View.INVISIBLE);
		} else if (str.length == 2) {
			if (str[0] != null && !str[0].isEmpty()) {
				ImageLoader.getInstance().displayImage(str[0], holder.avatarView, MyApplication.getInstance().shareImageOptions);
			}
			if (str[1] != null && !str[1].isEmpty()) {
				ImageLoader.getInstance().displayImage(str[1], holder.iconOne, MyApplication.getInstance().shareImageOptions);
			}
			holder.avatarView.setVisibility(View.VISIBLE);
			holder.iconOne.setVisibility(View.VISIBLE);
			holder.iconTwo.setVisibility(View.INVISIBLE);
			holder.extraView.setVisibility(View.INVISIBLE);
		} else if (str.length == 3) {
			if (str[0] != null && !str[0].isEmpty()) {
				ImageLoader.getInstance().displayImage(str[0], holder.avatarView, MyApplication.getInstance().shareImageOptions);
			}
			if (str[1] != null && !str[1].isEmpty()) {
				ImageLoader.getInstance().displayImage(str[1], holder.iconOne, MyApplication.getInstance().shareImageOptions);
			}
			if (str[2] != null && !str[2].isEmpty()) {
				ImageLoader.getInstance().displayImage(str[2], holder.iconTwo, MyApplication.getInstance().shareImageOptions);
			}
			holder.avatarView.setVisibility(View.VISIBLE);
			holder.iconOne.setVisibility(View.VISIBLE);
			holder.iconTwo.setVisibility(View.VISIBLE);
			holder.extraView.setVisibility(View.INVISIBLE);
		} else if (str.length > 3) {
			if (str[0] != null && !str[0].isEmpty()) {
				ImageLoader.getInstance().displayImage(str[0], holder.avatarView, MyApplication.getInstance().multiImageOptions);
			}
			if (str[1] != null && !str[1].isEmpty()) {
				ImageLoader.getInstance().displayImage(str[1], holder.iconOne, MyApplication.getInstance().multiImageOptions);
			}
			if (str[2] != null && !str[2].isEmpty()) {
				ImageLoader.getInstance().displayImage(str[2], holder.iconTwo, MyApplication.getInstance().multiImageOptions);
			}
			holder.avatarView.setVisibility(View.VISIBLE);
			holder.iconOne.setVisibility(View.VISIBLE);
			holder.iconTwo.setVisibility(View.VISIBLE);
			holder.extraView.setVisibility(View.VISIBLE);
			holder.extraView.setText("共" + str.length + "张");
		}

		if (deleteEnabled.equals("true")) {
			holder.container.setOnLongClickListener(new ShareLongClickListener(this, position));
		}

		// A fresh listener on every bind replaces the one a recycled view carried from its
		// previous row.
		holder.container.setOnClickListener(new ShareClickListener(this, model));

		holder.replyIcon.setText(model.repostcnt + "");
		holder.replyCountView.setText(model.commentcnt + "");
		// Counts of 1000 or more display as "999", so 1500 shows "999".
		if (model.praisecnt < 1000) {
			holder.contentView.setText(model.praisecnt + "");
		} else {
			holder.contentView.setText("999");
		}

		return convertView;
	}

	/**
	 * Toggles built by earlier binds keep the vector they were given; only later binds use this
	 * one.
	 */
	public void setCheckedStates(Vector<Boolean> checkedStates) {
		this.checkedStates = checkedStates;
	}

	/**
	 * Binds a link row into the list_item_share layout from initShareHolder, adding a link title,
	 * a link picture and a reply area to the common fields.
	 */
	public View bindLinkItem(View convertView, ViewGroup parent, final int position) {

		SpaceShareModel model = (SpaceShareModel) items.get(position);
		ListItemHolder holder;

		if (convertView == null || convertView.getTag() == null) {
			holder = new ListItemHolder(this);
			convertView = initShareHolder(holder, model);
		} else {
			holder = (ListItemHolder) convertView.getTag();
		}

		/* 根据当前时间设置日期显示格式 */
		String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		int nowyear = Integer.parseInt(today.substring(0, 4));
		int nowmonth = Integer.parseInt(today.substring(5, 7));
		int nowday = Integer.parseInt(today.substring(8, 10));

		int createyear = Integer.parseInt(model.createdate.substring(0, 4));
		int createmonth = Integer.parseInt(model.createdate.substring(5, 7));
		int createday = Integer.parseInt(model.createdate.substring(8, 10));

		String dayStr = formatMonthDay(model.createdate);
		SpannableStringBuilder builder = new SpannableStringBuilder(dayStr);
		builder.setSpan(new AbsoluteSizeSpan(9, true), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new AbsoluteSizeSpan(20, true), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new AbsoluteSizeSpan(9, true), 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		if (nowyear == createyear && nowmonth == createmonth && nowday == createday) {
			holder.titleView.setText("今天");
		} else if (nowyear == createyear && nowmonth == createmonth && (nowday - createday) == 1) {
			holder.titleView.setText("昨天");
		} else if (nowyear == createyear && nowmonth == createmonth && (nowday - createday) == 2) {
			holder.titleView.setText("前天");
		} else {
			holder.titleView.setText(builder);
		}
		holder.titleView.getPaint().setFakeBoldText(true);

		holder.nameView.setText("");
		if (!(model.fx_summary == null || model.fx_summary.equals("")) && (!"02".equals(model.fx_distype)) && (!"04".equals(model.fx_distype))) {
			holder.nameView.setVisibility(View.VISIBLE);
			holder.nameView.setText(model.fx_summary);
		} else {
			holder.nameView.setVisibility(View.GONE);
		}
		new ExpandableTextToggle(checkedStates, position, holder.nameView, holder.replyNameView, new ItemRefreshListener(this));

		// This runs after the toggle is built: for any type other than 01, 03 or 05, null
		// included, the name text is emptied again, so a null type leaves the name view visible
		// but blank.
		if (!"01".equals(model.fx_distype) && !"03".equals(model.fx_distype) && !"05".equals(model.fx_distype)) {
			holder.nameView.setText("");// initial
		}
		// In this layout timeView holds the link title.
		holder.timeView.setText(model.fx_linktitle);

		// The default drawable is set when there is no picture, so a recycled row does not keep
		// the previous image.
		if (model.fx_linkpicurl != null && !model.fx_linkpicurl.equals("")) {

			ImageLoader.getInstance().displayImage(model.fx_linkpicurl, holder.iconFour, MyApplication.getInstance().linkImageOptions);
		} else {
			holder.iconFour.setImageResource(R.drawable.link_default);
		}

		holder.replyIcon.setText(model.repostcnt + "");
		holder.replyCountView.setText(model.commentcnt + "");
		if (model.praisecnt < 1000) {
			holder.contentView.setText(model.praisecnt + "");
		} else {
			holder.contentView.setText("999");
		}

		// 设置转发视图是否可见
		if ("01".equals(model.fx_distype)) {
			// Type 01 hides the reply area; every other type, null included, shows it.
			holder.replyLayout.setVisibility(View.GONE);
		} else {
			holder.replyLayout.setVisibility(View.VISIBLE);
		}

		if (deleteEnabled.equals("true")) {
			holder.container.setOnLongClickListener(new SpaceLongClickListener(this, position));
		}

		holder.container.setOnClickListener(new ShareLinkClickListener(this, model));

		return convertView;
	}

	@Override
	int getLayoutTypeCount() {
		return 3;
	}

	/**
	 * Binds a job row into the list_item_share layout: the date label, jl_title as the name, the
	 * counters and listeners, with the reply area always hidden.
	 */
	public View bindJobItem(View convertView, ViewGroup parent, int position) {
		SpaceShareModel model = (SpaceShareModel) items.get(position);
		ListItemHolder holder;
		if (convertView != null && convertView.getTag() != null) {
			holder = (ListItemHolder) convertView.getTag();
		} else {
			holder = new ListItemHolder(this);
			convertView = initShareHolder(holder, model);
		}

		/* 根据当前时间设置日期显示格式 */
		String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		int nowyear = Integer.parseInt(today.substring(0, 4));
		int nowmonth = Integer.parseInt(today.substring(5, 7));
		int nowday = Integer.parseInt(today.substring(8, 10));

		int createyear = Integer.parseInt(model.createdate.substring(0, 4));
		int createmonth = Integer.parseInt(model.createdate.substring(5, 7));
		int createday = Integer.parseInt(model.createdate.substring(8, 10));

		String dayStr = formatMonthDay(model.createdate);
		SpannableStringBuilder builder = new SpannableStringBuilder(dayStr);
		builder.setSpan(new AbsoluteSizeSpan(9, true), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new AbsoluteSizeSpan(20, true), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new AbsoluteSizeSpan(9, true), 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		if (nowyear == createyear && nowmonth == createmonth && nowday == createday) {
			holder.titleView.setText("今天");
		} else if (nowyear == createyear && nowmonth == createmonth && (nowday - createday) == 1) {
			holder.titleView.setText("昨天");
		} else if (nowyear == createyear && nowmonth == createmonth && (nowday - createday) == 2) {
			holder.titleView.setText("前天");
		} else {
			holder.titleView.setText(builder);
		}
		holder.titleView.getPaint().setFakeBoldText(true);

		// An empty or null jl_title clears the name view, so a recycled row shows no old title.
		if (model.jl_title != null && !model.jl_title.equals("")) {
			if (holder.nameView != null) {
				holder.nameView.setText(model.jl_title);
			}
		} else {
			holder.nameView.setText("");
		}
		new ExpandableTextToggle(checkedStates, position, holder.nameView, holder.replyNameView, new CommentRefreshListener(this));

		holder.replyLayout.setVisibility(View.GONE);// reply gone

		holder.replyIcon.setText(model.repostcnt + "");
		holder.replyCountView.setText(model.commentcnt + "");
		if (model.praisecnt < 1000) {
			holder.contentView.setText(model.praisecnt + "");
		} else {
			holder.contentView.setText("999");
		}

		if (deleteEnabled.equals("true")) {
			// Job rows use TitleLongClickListener, which opens the same delete dialog with action
			// 1.
			holder.container.setOnLongClickListener(new TitleLongClickListener(this, position));
		}

		holder.container.setOnClickListener(new ShareOpenClickListener(this, model));

		return convertView;
	}
}
