/*
 * Binds SchoolNewsModel items into three card bindings chosen by each item's stype code.
 * getViewType maps the code to a type number, and createItemView dispatches on that number to the
 * news, event or notice binder. Each binder inflates its layout when it cannot reuse the given
 * view, caches the views in a holder kept as the view's tag, and then fills them. All three share
 * one sizing step: the title is measured against the width left by ActivityWelcome.screenWidth
 * minus margins, which decides whether it gets one or two lines and, without a picture, whether
 * the description container shrinks.
 */
package com.brarerio.android.colleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityWelcome;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.SchoolNewsModel;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.TimeFormatter;

import java.util.Vector;

public class SchoolNewsAdapter extends JsonListAdapter{
	
	public SchoolNewsAdapter(Context c, Vector<JSONModel> items) {
		super(c, items);
	}

	/**
	 * Code "01" maps to the news card, "11" to type 1, "10" and "12" to type 2, and any other code
	 * to the notice card; an out-of-range position falls back to 0. Comparisons ignore case.
	 */
	@Override
	int getViewType(int position) {
		int type = 0;
		if(position >= 0 && position < items.size()){
			SchoolNewsModel news = (SchoolNewsModel) items.get(position);
			if(news.stype.equalsIgnoreCase("01")){
				// news
				type = 0;
			}else if(news.stype.equalsIgnoreCase("11")){
				// event with label
				type = 1;
			}else if(news.stype.equalsIgnoreCase("12")){
				// exchange
				type = 2;
			}else if(news.stype.equalsIgnoreCase("10")){
				// event 
				type = 2;
			}else{
				// Notice
				type = 3;
			}
		}
		return type;
	}

	/**
	 * Reports five layout types; every value getViewType returns, 0 to 3, is below this count.
	 */
	@Override
	int getLayoutTypeCount() {
		return 5;
	}

	@Override
	View createItemView(int position, View convertView, ViewGroup parent, int viewType) {
		
		View v = convertView;
		// Types 1 and 2 go to the same event binder, which picks its label from stype itself; any
		// other type number returns the given view unchanged.
		switch(viewType){
		case 0:
			v = getNewsView(position, convertView, parent);
			break;
		case 1:
			v = getEventView(position, convertView, parent);
			break;
		case 2:
			v = getEventView(position, convertView, parent);
			break;
		case 3:
			v = getNoticeView(position, convertView, parent);
			break;
		}
		
		return v;
	}
	
	/**
	 * Builds an event card; a null view, or one without a holder tag, is replaced by a fresh
	 * inflate, so only tagged views are reused.
	 */
	public View getEventView(int position, View convertView, ViewGroup parent){
		SchoolEventHolder holder = null;
		if(convertView == null || convertView.getTag() == null){
			convertView = getInflater().inflate(R.layout.school_event_card, null);
			holder = new SchoolEventHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image_view1);
			holder.container = (LinearLayout) convertView.findViewById(R.id.event_desc_container);
			holder.title = (TextView) convertView.findViewById(R.id.text_view1);
			holder.address = (TextView) convertView.findViewById(R.id.event_address);
			holder.time = (TextView) convertView.findViewById(R.id.event_time);
			holder.label = (TextView) convertView.findViewById(R.id.text_view8);
			holder.date = (TextView) convertView.findViewById(R.id.text_view4);
			holder.topFlag = (TextView) convertView.findViewById(R.id.text_view_top);
			convertView.setTag(holder);
		}else{
			holder = (SchoolEventHolder) convertView.getTag();
		}
		Resources res = getContext().getResources();
		SchoolNewsModel model = (SchoolNewsModel) items.get(position);
		
		// Only ontop "01" shows the pinned flag; INVISIBLE keeps the flag's space for all other
		// items.
		if(model.ontop.equals("01")){
			holder.topFlag.setVisibility(View.VISIBLE);
		}else{
			holder.topFlag.setVisibility(View.INVISIBLE);
		}
		
		holder.label.setVisibility(View.VISIBLE);
		
		// Codes "11" and "12" each set the label to the fixed label width, their own text, and a
		// red or orange tag background; any other code, such as "10", hides the label.
		if(model.stype.equalsIgnoreCase("11") ){
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.label.getLayoutParams();
			params.width = getContext().getResources().getDimensionPixelOffset(R.dimen.adapter_label_width);
			holder.label.setLayoutParams(params);
			holder.label.setText("招聘宣讲");
			holder.label.setBackgroundResource(R.drawable.school_red_tag);
			
			holder.label.setVisibility(View.VISIBLE);
		}else if(model.stype.equalsIgnoreCase("12")){
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.label.getLayoutParams();
			params.width = getContext().getResources().getDimensionPixelOffset(R.dimen.adapter_label_width);
			holder.label.setLayoutParams(params);
			holder.label.setText("学习交流");
			holder.label.setBackgroundResource(R.drawable.school_orange_tag);
			
			holder.label.setVisibility(View.VISIBLE);
		}else{
			holder.label.setVisibility(View.GONE);
		}
		
		holder.date.setText(TimeFormatter.formatTimeAgo(model.publishdate));
		
		holder.title.setText(model.title);
		
		// w is measured after the new title is set and is compared below with the width available
		// to the title.
		float w = CommonUtils.measureTextWidth(holder.title);
		
		holder.address.setText("地点：" + model.address);
		String date = "";
		String time = "";
		// startdate is read by fixed character positions in the form yyyy-MM-dd HH: characters 5
		// to 9 give MM-dd, whose first dash becomes the month character, and 11 to 12 give the
		// hour. Strings of 12 characters or fewer leave both parts empty, because substring(11,
		// 13) needs at least 13 characters.
		if(model.startdate != null && model.startdate.length() > 12){
			date = model.startdate.substring(5, 10).replaceFirst("-", "月");
			time = model.startdate.substring(11, 13);
		}
		
		holder.time.setText("时间：" + date + "日" + time +"点");
		
		// set container height
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.container.getLayoutParams();
		// The container is reset to the normal height on every bind, so a recycled card that was
		// shrunk for an earlier item is restored before the picture check.
		params.height = res.getDimensionPixelSize(R.dimen.news_desc_height);

		int avaWidth = 0;
		// set picture
		if(model.picurl != null && model.picurl.length() != 0){
			holder.image.setVisibility(View.VISIBLE);
			// With a picture, the title shares the row with the avatar, so the avatar margin is
			// subtracted twice, along with the avatar width and both content margins; for example
			// 1080 - 30 - 200 - 30 - 2 × 40 = 740 pixels.
			avaWidth = ActivityWelcome.screenWidth - res.getDimensionPixelSize(R.dimen.event_avatar_margin_left) 
					- res.getDimensionPixelSize(R.dimen.event_avatar_width) - res.getDimensionPixelSize(R.dimen.event_avatar_margin_left)
					- res.getDimensionPixelSize(R.dimen.content_margin_left) * 2;
			ImageLoader.getInstance().displayImage(model.picurl,holder.image,MyApplication.getInstance().listenerOptions);
		}else{
			// without an image, a title that fits in one line gets the smaller height
			holder.image.setVisibility(View.GONE);
			
			// Without a picture only the two content margins are subtracted, for example 1080 - 2
			// × 40 = 1000 pixels.
			avaWidth = ActivityWelcome.screenWidth - res.getDimensionPixelSize(R.dimen.content_margin_left) * 2;
			if(!(w > avaWidth))
				params.height = res.getDimensionPixelSize(R.dimen.news_desc_height_smaller);
		}
		
		// A title wider than the available width gets two lines, otherwise one; maxLines is set in
		// both branches, so a recycled view never keeps the previous item's limit.
		if(w > avaWidth){
			holder.title.setMaxLines(2);
		}else{
			holder.title.setMaxLines(1);
		}
		
		// Setting the changed params back on the container makes the new height take effect.
		holder.container.setLayoutParams(params);
		
		return convertView;
	}
	
	/**
	 * Builds a news card with up to four job-type labels and a top flag that serves either as the
	 * pinned marker or as the recruitment icon.
	 */
	@SuppressLint("NewApi")
	public View getNewsView(int position, View convertView, ViewGroup parent){
		SchoolJobHolder hoder = null;
		if(convertView == null){
			convertView = getInflater().inflate(R.layout.school_news_card, null);
			hoder = new SchoolJobHolder();
			hoder.image = (ImageView) convertView.findViewById(R.id.image_view1);
			hoder.title = (TextView) convertView.findViewById(R.id.text_view1);
			hoder.department = (TextView) convertView.findViewById(R.id.text_view2);
			hoder.jobTypes[0] = (TextView) convertView.findViewById(R.id.text_view8);
			hoder.jobTypes[1] = (TextView) convertView.findViewById(R.id.text_view3);
			hoder.jobTypes[2] = (TextView) convertView.findViewById(R.id.text_view4);
			hoder.jobTypes[3] = (TextView) convertView.findViewById(R.id.text_view11);
			hoder.container = (LinearLayout) convertView.findViewById(R.id.desc_container);
			hoder.extra = (TextView) convertView.findViewById(R.id.text_view6);
			hoder.date = (TextView) convertView.findViewById(R.id.text_view7);
			hoder.topFlag = (TextView) convertView.findViewById(R.id.text_view_top);
			// Saves the flag's inflated background, text and width in its tag, because the
			// recruitment branch below overwrites all three; a recycled card that showed the icon
			// is restored from this snapshot when it next binds a pinned item.
			hoder.topFlag.setTag(new Object[]{hoder.topFlag.getBackground(), hoder.topFlag.getText(), hoder.topFlag.getLayoutParams().width});
			convertView.setTag(hoder);
		}else hoder = (SchoolJobHolder) convertView.getTag();
		
		Resources res = getContext().getResources();
		
		SchoolNewsModel model = (SchoolNewsModel) items.get(position);
		
		String jobtypeName[] = {"社招","校招","实习","兼职"};
		// All four labels are hidden first, so slots shown for a recycled card's earlier item do
		// not stay visible.
		for(int i = 0; i < hoder.jobTypes.length; i++){
			hoder.jobTypes[i].setVisibility(View.GONE);
		}
		int jobCount = 0;
		// Each position i of jobtype that holds "1" writes name i into the next free slot, so the
		// shown labels pack to the front. For jobtype "0101", slot 0 gets the second name and slot
		// 1 the fourth, and slots 2 and 3 stay hidden; an empty jobtype shows no labels.
		for(int i = 0; i < hoder.jobTypes.length; i++){
			if(!model.jobtype.isEmpty() && model.jobtype.substring(i, i+1).equalsIgnoreCase("1"))
				hoder.jobTypes[jobCount++].setText(jobtypeName[i]);
			else continue;
			hoder.jobTypes[jobCount - 1].setVisibility(View.VISIBLE);
		}
		
		hoder.extra.setVisibility(View.GONE);
		
		// Pinned items take priority over hrflg; the flag is rebuilt from the saved snapshot
		// because this view may last have shown the recruitment icon.
		if(model.ontop.equals("01")){
			Object[] topDefaults = (Object[]) hoder.topFlag.getTag();
			RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) hoder.topFlag.getLayoutParams();
			topParams.width = (Integer) topDefaults[2];
			hoder.topFlag.setLayoutParams(topParams);
			hoder.topFlag.setBackgroundDrawable((Drawable) topDefaults[0]);
			hoder.topFlag.setText((CharSequence) topDefaults[1]);
			hoder.topFlag.setVisibility(View.VISIBLE);
		}else{
			hoder.topFlag.setVisibility(View.INVISIBLE);
			// hrflg "01" shows the recruitment icon in the top flag
			if(model.hrflg.equals("01")){
				hoder.topFlag.setVisibility(View.VISIBLE);
				// The icon uses the fixed label width and empty text, both of which the pinned
				// branch undoes from the snapshot on a later bind.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) hoder.topFlag.getLayoutParams();
				params.width = getContext().getResources().getDimensionPixelOffset(R.dimen.adapter_label_width);
				hoder.topFlag.setLayoutParams(params);
				hoder.topFlag.setVisibility(View.VISIBLE);
				hoder.topFlag.setBackgroundResource(R.drawable.school_zhaopin_icon);
				hoder.topFlag.setText("");
			}else{
				hoder.topFlag.setVisibility(View.INVISIBLE);
			}
		}
		
		hoder.title.setText(model.title);
		
		float w = CommonUtils.measureTextWidth(hoder.title);
		
		hoder.department.setText(model.departname + "  " + model.pname);
		
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) hoder.container.getLayoutParams();
		params.height = res.getDimensionPixelSize(R.dimen.news_desc_height);
		
		// Same width rule as the event card: the avatar width and its margins are subtracted only
		// when a picture is shown.
		int avaWidth = 0;
		if(model.picurl != null && model.picurl.length() != 0){
			hoder.image.setVisibility(View.VISIBLE);
			avaWidth = ActivityWelcome.screenWidth - res.getDimensionPixelSize(R.dimen.event_avatar_margin_left) - 
					res.getDimensionPixelSize(R.dimen.event_avatar_width) - res.getDimensionPixelSize(R.dimen.event_avatar_margin_left)
					- res.getDimensionPixelSize(R.dimen.content_margin_left) * 2;
			ImageLoader.getInstance().displayImage(model.picurl,hoder.image,MyApplication.getInstance().listenerOptions);
		}else{
			hoder.image.setVisibility(View.GONE);

			// without an image, a title that fits in one line gets the smaller height
			avaWidth = ActivityWelcome.screenWidth - res.getDimensionPixelSize(R.dimen.content_margin_left) * 2;
			if(!(w > avaWidth))
				params.height = res.getDimensionPixelSize(R.dimen.news_desc_height_smaller);
		}
		
		if(w > avaWidth){
			hoder.title.setMaxLines(2);
		}else{
			hoder.title.setMaxLines(1);
		}
		
		hoder.container.setLayoutParams(params);
		
		hoder.date.setText(TimeFormatter.formatTimeAgo(model.publishdate));
		return convertView;
	}
	
	/**
	 * Builds a notice card from the same layout the news binder uses, but caches a different set
	 * of its views in a SchoolNoticeHolder.
	 */
	public View getNoticeView(int position, View convertView, ViewGroup parent){
		SchoolNoticeHolder holder = null;
		if(convertView == null){
			convertView = getInflater().inflate(R.layout.school_news_card, null);
			holder = new SchoolNoticeHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image_view1);
			holder.title = (TextView) convertView.findViewById(R.id.text_view1);
			holder.department = (TextView) convertView.findViewById(R.id.text_view2);
			holder.noticeLabel = (TextView) convertView.findViewById(R.id.notice_label);
			holder.container = (LinearLayout) convertView.findViewById(R.id.desc_container);
			holder.placeholder = (TextView) convertView.findViewById(R.id.text_view6);
			holder.date = (TextView) convertView.findViewById(R.id.text_view7);
			holder.topFlag = (TextView) convertView.findViewById(R.id.text_view_top);
			convertView.setTag(holder);
		}else{
			holder = (SchoolNoticeHolder) convertView.getTag();
		}
		
		Resources res = getContext().getResources();
		
		SchoolNewsModel model = (SchoolNewsModel) items.get(position);
		// The view at text_view6 is hidden on every notice bind, as the news binder also hides it.
		holder.placeholder.setVisibility(View.GONE);
		// Only stype "21" shows the notice label, with its text, a yellow tag and blue text; every
		// other notice code hides the label.
		if(model.stype.equalsIgnoreCase("21")){
			holder.noticeLabel.setText("重要通知");
			holder.noticeLabel.setBackgroundResource(R.drawable.school_yellow_tag);
			holder.noticeLabel.setVisibility(View.VISIBLE);
			holder.noticeLabel.setTextColor(getContext().getResources().getColor(R.color.main_color_blue));
		}else{
			holder.noticeLabel.setVisibility(View.GONE);
		}
		
		holder.title.setText(model.title);
		float w = CommonUtils.measureTextWidth(holder.title);
		
		// Unlike the other two binders, this one treats a null ontop as not pinned.
		if(model.ontop != null && model.ontop.equals("01")){
			holder.topFlag.setVisibility(View.VISIBLE);
		}else{
			holder.topFlag.setVisibility(View.INVISIBLE);
		}
		
		holder.department.setText(model.departname + "  " + model.pname);
		
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.container.getLayoutParams();
		params.height = res.getDimensionPixelSize(R.dimen.news_desc_height);
		
		// Title width and container height follow the same rule as the news and event cards.
		int avaWidth = 0;
		if(model.picurl != null && model.picurl.length() != 0){
			holder.image.setVisibility(View.VISIBLE);
			avaWidth = ActivityWelcome.screenWidth - res.getDimensionPixelSize(R.dimen.event_avatar_margin_left) - 
				res.getDimensionPixelSize(R.dimen.event_avatar_width) - res.getDimensionPixelSize(R.dimen.event_avatar_margin_left)
				- res.getDimensionPixelSize(R.dimen.content_margin_left) * 2;
			ImageLoader.getInstance().displayImage(model.picurl,holder.image,MyApplication.getInstance().listenerOptions);
		}else{
			holder.image.setVisibility(View.GONE);
			
			avaWidth = ActivityWelcome.screenWidth - res.getDimensionPixelSize(R.dimen.content_margin_left) * 2;
			if(!(w > avaWidth)){
				params.height = res.getDimensionPixelSize(R.dimen.news_desc_height_smaller);
			}
			
		}
		
		if(w > avaWidth){
			holder.title.setMaxLines(2);
		}else{
			holder.title.setMaxLines(1);
		}
		
		holder.container.setLayoutParams(params);
		
		holder.date.setText(TimeFormatter.formatTimeAgo(model.publishdate));
		return convertView;
	}
	
}
