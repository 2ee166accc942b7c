/*
 * Lists notices in two row layouts, one with a picture and one without, chosen per item by whether
 * it has a picture URL. Its package-visible fields are the state the row listeners read: taps open
 * the notice detail and report the read flag through readListener, category taps open a check
 * dialog over noticeTypes and selectedFlags, and long presses start the delete chain that later
 * removes the item from items. Listeners are rebuilt on each bind so a recycled row acts on its
 * current notice.
 */
package com.brarerio.android.colleague.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.callback.PairCallback;
import com.brarerio.android.colleague.callback.ValueCallback;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.NotifyModel;
import com.brarerio.android.colleague.util.CommonUtils;

import java.util.ArrayList;
import java.util.Vector;

/**
 * getViewType, createItemView and getLayoutTypeCount override the base adapter's hooks and must
 * agree on the type numbers 0 and 1.
 */
public class NoticeAdapter extends JsonListAdapter {
	/**
	 * Called with a notice's newid and read flag just before its detail screen opens.
	 */
	PairCallback readListener;
	/**
	 * Receives the result of the category check dialog.
	 */
	ValueCallback categoryListener;
	private int position = 0;
	/**
	 * Category labels; a notice's 1-based noticestype indexes into this list.
	 */
	ArrayList<String> noticeTypes;
	/**
	 * Selection state shown in the category dialog alongside noticeTypes.
	 */
	ArrayList<Boolean> selectedFlags;
	Activity activity;
	private DisplayImageOptions imageOptions;

	public NoticeAdapter(Activity activity, Vector<JSONModel> values, ArrayList<String> noticeTypes,
			ArrayList<Boolean> selectedFlags, PairCallback readListener, ValueCallback categoryListener) {
		super(activity, values);
		// Picture rows cache on disk and in memory, honour EXIF rotation, wait 200 ms before
		// loading and decode to RGB_565, which takes two bytes a pixel instead of four.
		this.imageOptions = new DisplayImageOptions.Builder().cacheOnDisk(true)
				.cacheInMemory(true).considerExifParams(true).delayBeforeLoading(200).bitmapConfig(Bitmap.Config.RGB_565).build();
		this.activity = activity;
		this.noticeTypes = noticeTypes;
		this.selectedFlags = selectedFlags;
		this.readListener = readListener;
		this.categoryListener = categoryListener;
	}

	private View getNoticeView(int index, View convertView, ViewGroup parent) {
		NotifyModel item = (NotifyModel) items.get(index);
		NoticeViewHolder holder = null;
		// A recycled row already carries its holder as the tag, so the lookups by id run only when
		// a row is first inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_mainpage_notice2, null);
			holder = new NoticeViewHolder(this);
			bindViews(convertView, holder);
			convertView.setTag(holder);
		} else {
			holder = (NoticeViewHolder) convertView.getTag();
		}
		bindNotice(holder, item);
		// Listeners are replaced on every bind because a recycled row may now show a different
		// notice.
		holder.itemArea.setOnClickListener(new NoticeItemClickListener(this, item));
		delete(holder.itemArea, item, index);
		holder.categoryArea.setOnClickListener(new CategoryClickListener(this));
		return convertView;
	}

	/**
	 * Looks up the views both layouts share; each layout must contain all these ids.
	 */
	private void bindViews(View convertView, NoticeViewHolder holder) {
		holder.title = (TextView) convertView.findViewById(R.id.noticetitle);
		holder.type = (TextView) convertView.findViewById(R.id.notice_type_flag);
		holder.time = (TextView) convertView.findViewById(R.id.notice_date);
		holder.commentCount = (TextView) convertView.findViewById(R.id.job_space_resume_date);
		holder.department = (TextView) convertView.findViewById(R.id.department);
		holder.itemArea = (RelativeLayout) convertView.findViewById(R.id.item_noticearea);
		holder.categoryArea = (RelativeLayout) convertView.findViewById(R.id.area_category);
		holder.readIndicator = (ImageView) convertView.findViewById(R.id.img_read_status);
	}

	private void bindNotice(NoticeViewHolder holder, NotifyModel item) {
		holder.title.setText(item.getTitle());
		// An empty type shows the fixed label 公告 instead of a category name.
		if (item.getNoticestype().equals("")) {
			holder.type.setText("公告");
		} else {
			// noticestype is 1-based: "3" shows noticeTypes.get(2).
			int typeIndex = Integer.parseInt(item.getNoticestype()) - 1;
			holder.type.setText(noticeTypes.get(typeIndex));
		}
		holder.department.setText(item.getDepartmentname());
		holder.time.setText(CommonUtils.formatChatTime(item.getPublishdate()));
		// Role ids 00, 10, 20, 30, 40 and 50 see the read count, such as "12阅读"; any other user
		// sees the comment count, such as "12评论".
		if (CurrentUser.getInstance().getUser().getRoleid().equals("00")
				|| CurrentUser.getInstance().getUser().getRoleid().equals("10")
				|| CurrentUser.getInstance().getUser().getRoleid().equals("20")
				|| CurrentUser.getInstance().getUser().getRoleid().equals("30")
				|| CurrentUser.getInstance().getUser().getRoleid().equals("40")
				|| CurrentUser.getInstance().getUser().getRoleid().equals("50")) {
			holder.commentCount.setText(item.getHintcnt() + "阅读");
		} else {
			holder.commentCount.setText(item.getCommentcnt() + "评论");
		}
		GradientDrawable drawable = (GradientDrawable) holder.type.getBackground();
		// Read flag "00" gets the highlight colour and a visible indicator, "01" the normal colour
		// and a hidden one; any other value leaves what the recycled row last showed.
		if (item.getReadflg().equals("00")) {
			holder.title.setTextColor(activity.getResources().getColor(R.color.primarycolor2));
			holder.readIndicator.setVisibility(View.VISIBLE);
		} else if (item.getReadflg().equals("01")) {
			holder.title.setTextColor(activity.getResources().getColor(R.color.main_color_text));
			holder.readIndicator.setVisibility(View.GONE);
		}
	}

	private View getImageNoticeView(int index, View convertView, ViewGroup parent) {
		NotifyModel item = (NotifyModel) items.get(index);
		NoticeViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_mainpage_notice, null);
			holder = new NoticeViewHolder(this);
			// Only the picture layout has this view, so it is looked up here rather than in
			// bindViews.
			holder.picture = (ImageView) convertView.findViewById(R.id.notice_picture);
			bindViews(convertView, holder);
			convertView.setTag(holder);
		} else {
			holder = (NoticeViewHolder) convertView.getTag();
		}
		bindNotice(holder, item);
		ImageLoader.getInstance().displayImage(item.getPicurl(), holder.picture, imageOptions);
		holder.itemArea.setOnClickListener(new NoticeDetailClickListener(this, item));
		delete(holder.itemArea, item, index);
		holder.categoryArea.setOnClickListener(new CategoryImageClickListener(this));
		return convertView;
	}

	@Override
	int getViewType(int index) {
		NotifyModel item = (NotifyModel) items.get(index);
		// Both the literal text "null" and an empty URL mean no picture, giving type 1, the plain
		// layout; any other URL gives type 0, the picture layout.
		return (item.getPicurl().equals("null") ||item.getPicurl().equals("")) ? 1 : 0;
	}

	@Override
	View createItemView(int index, View convertView, ViewGroup parent, int type) {
		// Type 0 builds a picture row and type 1 a plain row; any other value returns convertView
		// unchanged.
		switch (type) {
		case 0:
			convertView = getImageNoticeView(index, convertView, parent);
			break;
		case 1:
			convertView = getNoticeView(index, convertView, parent);
			break;
		default:
			break;
		}
		return convertView;
	}

	@Override
	int getLayoutTypeCount() {
		// Must equal the number of distinct values getViewType returns.
		return 2;
	}

	/**
	 * Adds the long-press delete only for the notice's author or role ids 00 to 50. For other
	 * users any listener left on a recycled row is cleared here.
	 */
	void delete(View view, NotifyModel item, int position) {
		if (item.getUserid().equals(CurrentUser.getInstance().getUser().getUserid())
				|| CurrentUser.getInstance().getUser().getRoleid().equals("00")
				|| CurrentUser.getInstance().getUser().getRoleid().equals("10")
				|| CurrentUser.getInstance().getUser().getRoleid().equals("20")
				|| CurrentUser.getInstance().getUser().getRoleid().equals("30")
				|| CurrentUser.getInstance().getUser().getRoleid().equals("40")
				|| CurrentUser.getInstance().getUser().getRoleid().equals("50")) {
			// The listener keeps this list position, which DeleteResponseCallback later removes
			// from items.
			view.setOnLongClickListener(new DeleteLongClickListener2(this, item, position));
		} else {
			// Calling setOnLongClickListener, even with null, marks the view long-clickable, so
			// that is switched off afterwards.
			view.setOnLongClickListener(null);
			view.setLongClickable(false);
		}
	}

	@Override
	public int getCount() {
		// Counts items directly, so a removal shows once notifyDataSetChanged runs.
		int count = items.size();
		return count;
	}
}
