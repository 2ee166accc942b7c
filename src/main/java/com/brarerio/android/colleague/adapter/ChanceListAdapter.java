/*
 * Renders a mixed list of ChanceModel items as one of five card layouts. getViewType yields the
 * item's category minus one, and createItemView branches on that number: 3 gives the job card, 2
 * the recruit card, 4 the comment card, 5 the fans card, and anything else the generic chance
 * card. Each bind method inflates its layout only when the incoming view has no tag. It then
 * caches the child views in a holder stored as the tag and refills every field from the model on
 * each call. The chance and recruit cards also measure the title against the space left beside the
 * optional picture to pick one or two title lines and the card height.
 */
package com.brarerio.android.colleague.adapter;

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
import com.brarerio.android.colleague.model.ChanceModel;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.TimeFormatter;

import java.util.Vector;

public class ChanceListAdapter extends JsonListAdapter{
	public ChanceListAdapter(Context c,Vector<JSONModel> items){
		super(c,items);
	}
	/**
	 * Returns category minus one, so category 4 gives 3 and selects the job card in
	 * createItemView. It returns -1 when the position is out of range or the item is not a
	 * ChanceModel, and that value falls into createItemView's default chance-card branch.
	 */
	@Override
	int getViewType(int position){
		if(position>=0&&position<items.size()){
			if(items.get(position) instanceof ChanceModel){
				return ((ChanceModel)items.get(position)).category-1;
			}
			
		}
		return -1;
		
	}
	/**
	 * Builds the generic chance card: title, place, a start time shortened to month, day and hour,
	 * a category badge for categories 1 and 2, and an optional picture whose presence decides the
	 * title width and card height.
	 */
	public View bindChanceView(int position, View view, ViewGroup parent){

		// reuse view
		final ChanceCardHolder holder;
		// A view without a tag has no cached holder, so it is inflated fresh rather than cast.
		// Otherwise the holder from an earlier bind is reused and all its fields are overwritten
		// below.
		if (view == null || view.getTag() == null) {
			view = getInflater().inflate(R.layout.chance_list_card, null);
			holder = new ChanceCardHolder(this);
			
			holder.a_image = (ImageView)view.findViewById(R.id.a_image);
			holder.ln_card_con = (RelativeLayout)view.findViewById(R.id.ln_card_con);
			holder.tv_title = (TextView)view.findViewById(R.id.tv_title_a);
			holder.tv_place = (TextView)view.findViewById(R.id.tv_place_a);
			holder.tv_time = (TextView)view.findViewById(R.id.tv_time_a);
			holder.tv_category = (TextView)view.findViewById(R.id.tv_category_a);
			holder.tv_corp = (TextView)view.findViewById(R.id.tv_corp);
			
			view.setTag(holder);
		} else {
			holder = (ChanceCardHolder) view.getTag();
		}

		Resources resources =getContext().getResources(); 
		
		//fill data
		final ChanceModel item = (ChanceModel) items.get(position);
		holder.tv_title.setText(item.title);
		
		// Measures the title's full single-line width now; it is compared with the available width
		// further down to choose between one and two lines.
		float textwidth=CommonUtils.measureTextWidth(holder.tv_title);
		
		holder.tv_place.setText("地点："+item.address);
		String dateStr="",timeStr="";
		// The length check guards substring(11,13). For a value shaped like "yyyy-MM-dd HH:mm…",
		// characters 5–9 give "MM-dd", the first dash becomes "月", and characters 11–12 give the
		// hour, so the label reads "时间：MM月dd日HH点". Shorter or null values leave both parts empty.
		if(item.startdate!=null&&item.startdate.length()>12){
			dateStr=item.startdate.substring(5,10);
			dateStr=dateStr.replaceFirst("-", "月");
			timeStr=item.startdate.substring(11,13);
		}
		holder.tv_time.setText("时间："+dateStr+"日"+timeStr+"点");
		
		
		// Only categories 1 and 2 set the badge width, text, background and visibility; the other
		// branches leave the badge exactly as the reused view had it.
		if(item.category==1){
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tv_category
					.getLayoutParams();
			params.width  = getContext().getResources().getDimensionPixelOffset(R.dimen.tv_category_width);
			holder.tv_category.setLayoutParams(params);
			holder.tv_category.setText("招聘宣讲");
			holder.tv_category.setBackgroundResource(R.drawable.img_chance_zprecruit);
			holder.tv_category.setVisibility(View.VISIBLE);
		}else if(item.category==2){
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tv_category
					.getLayoutParams();
			params.width  = getContext().getResources().getDimensionPixelOffset(R.dimen.tv_category_width);
			holder.tv_category.setLayoutParams(params);
			holder.tv_category.setText("学习交流");
			holder.tv_category.setBackgroundResource(R.drawable.img_chance_xxrecruit);
			holder.tv_category.setVisibility(View.VISIBLE);
		}else if(item.category==3){
			
		}else if(item.category==4){
			
		}else if(item.category==5){
			
		}else if(item.category==6){
			
		}
		
		
		
		// The height is reset to the full card height on every bind, because a reused view may
		// still carry the shorter one-line height set below.
		RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) holder.ln_card_con.getLayoutParams();
		params.height=resources.getDimensionPixelSize(R.dimen.chance_list_card_height);
		
		// Without a picture the title may use the screen width minus padding on both sides. With a
		// picture, the two left margins and the image width are also subtracted. For example, a
		// 1080px screen with 30px padding and no picture leaves 1020px.
		int textwidthlimit;
		if (item.picurl==null||item.picurl.length()==0) {
			holder.a_image.setVisibility(View.GONE);
			textwidthlimit=ActivityWelcome.screenWidth-resources.getDimensionPixelSize(R.dimen.chance_item_title_padding_left)*2;
		}else{
			holder.a_image.setVisibility(View.VISIBLE);
			textwidthlimit=ActivityWelcome.screenWidth-resources.getDimensionPixelSize(R.dimen.chance_item_margin_left)-resources.getDimensionPixelSize(R.dimen.chance_item_img_width)-resources.getDimensionPixelSize(R.dimen.chance_item_margin_left)-resources.getDimensionPixelSize(R.dimen.chance_item_title_padding_left)*2;
			
			ImageLoader.getInstance().displayImage(item.picurl, holder.a_image,
					MyApplication.getInstance().listenerOptions);	
		}
		
		// A title wider than the limit wraps to two lines; otherwise it keeps one line, and only
		// cards without a picture also shrink to the one-line height. With the 1020px limit, a
		// 1200px title gets two lines.
		if(textwidth>textwidthlimit){
			holder.tv_title.setMaxLines(2);
		}else{
			holder.tv_title.setMaxLines(1);
			if(item.picurl==null||item.picurl.length()==0){
				params.height=resources.getDimensionPixelSize(R.dimen.chance_list_card_height_one);
			}
		}
		// The height is changed on the existing params object, so it must be set back on the view
		// to take effect.
		holder.ln_card_con.setLayoutParams(params);
				
		return view;
	}
	
	/**
	 * Out-of-range positions skip every bind method and return the incoming view unchanged, which
	 * may be null.
	 */
	@Override
	View createItemView(int position, View view, ViewGroup parent, int type) {
		if(position>=0&&position<items.size()){
			if(type==3){
				view=bindJobView(position,view,parent);
			}else if(type==2){
				view=bindRecruitView(position,view,parent);
			}else if(type==4){
				view=bindCommentView(position,view,parent);
			}else if(type==5){
				view=bindFansView(position,view,parent);
			}else{
				view=bindChanceView(position,view,parent);
			}
		}
		return view;
	}
	
	/**
	 * Fills the shared second-body layout as a follower card. The helper section is always hidden
	 * and the card section shown, with title, summary, source, a fixed button and the follower
	 * count from funscnt. The picture is requested even when picurl is empty.
	 */
	public View bindFansView(int position,View view, ViewGroup parent){
		final ChanceFansHolder holder;
		if (view == null || view.getTag() == null) {
			view = getInflater().inflate(R.layout.chance_second_body, null);
			holder = new ChanceFansHolder(this);
			
			holder.imageview=(ImageView)view.findViewById(R.id.a_image);
			
			holder.ishelper=(LinearLayout)view.findViewById(R.id.ln_self_introduce);
			holder.text_funscnt=(TextView)view.findViewById(R.id.tv_focus_num);
			holder.text_cardnum=(TextView)view.findViewById(R.id.tv_card_num);
			holder.text_name=(TextView)view.findViewById(R.id.tv_helper_name);
			holder.text_position=(TextView)view.findViewById(R.id.tv_introduce);
			
			holder.notIshelper=(LinearLayout)view.findViewById(R.id.ln_card_con);
			holder.text_title=(TextView)view.findViewById(R.id.tv_second_title);
			holder.text_summary=(TextView)view.findViewById(R.id.tv_summary);
			holder.text_btn=(TextView)view.findViewById(R.id.tv_btn);
			holder.text_detail=(TextView)view.findViewById(R.id.tv_source);
			holder.text_helpernum=(TextView)view.findViewById(R.id.tv_fans_label);
			holder.text_help=(TextView)view.findViewById(R.id.tv_help_num);
			
			view.setTag(holder);
		} else {
			holder = (ChanceFansHolder) view.getTag();
		}

		//fill data
		ChanceModel item = (ChanceModel) items.get(position);
		ImageLoader.getInstance().displayImage(item.picurl, holder.imageview,
				MyApplication.getInstance().listenerOptions);	
		holder.ishelper.setVisibility(View.GONE);
		holder.notIshelper.setVisibility(View.VISIBLE);
		holder.text_title.setText(item.title);
		
		holder.text_summary.setText(item.summary);
		holder.text_btn.setText(R.string.people_recommend);
		holder.text_btn.setBackgroundResource(R.drawable.img_chance_hzxq);
		
		holder.text_detail.setText(item.source);
		holder.text_helpernum.setText("关注人数");
		holder.text_help.setText(Integer.toString(item.funscnt));
		
		return view;
	}
	
	/**
	 * Categories 1 through 7 map to view types 0 through 6, which is seven types.
	 */
	@Override
	int getLayoutTypeCount() {
		return 7;
	}
	
	/**
	 * Uses the same layout as the fans card but a different holder class. delflg must be non-null
	 * because it is compared directly. "0" shows the helper section with the title and the comment
	 * count funcnt. "1" shows the card section with company and full name, an empty source and
	 * funcnt as the follower count. Any other value leaves both sections as the reused view had
	 * them.
	 */
	public View bindCommentView(int position,View view, ViewGroup parent){
		final ChanceCommentHolder holder;
		if (view == null || view.getTag() == null) {
			view = getInflater().inflate(R.layout.chance_second_body, null);
			holder = new ChanceCommentHolder(this);
			
			holder.imageview=(ImageView)view.findViewById(R.id.a_image);
			
			holder.ishelper=(LinearLayout)view.findViewById(R.id.ln_self_introduce);
			holder.text_funscnt=(TextView)view.findViewById(R.id.tv_focus_num);
			holder.text_cardnum=(TextView)view.findViewById(R.id.tv_card_num);
			holder.text_name=(TextView)view.findViewById(R.id.tv_helper_name);
			holder.text_position=(TextView)view.findViewById(R.id.tv_introduce);
			
			holder.notIshelper=(LinearLayout)view.findViewById(R.id.ln_card_con);
			holder.text_title=(TextView)view.findViewById(R.id.tv_second_title);
			holder.text_summary=(TextView)view.findViewById(R.id.tv_summary);
			holder.text_btn=(TextView)view.findViewById(R.id.tv_btn);
			holder.text_detail=(TextView)view.findViewById(R.id.tv_source);
			holder.text_helpernum=(TextView)view.findViewById(R.id.tv_fans_label);
			holder.text_help=(TextView)view.findViewById(R.id.tv_help_num);
			
			view.setTag(holder);
		} else {
			holder = (ChanceCommentHolder) view.getTag();
		}

		//fill data
		ChanceModel item = (ChanceModel) items.get(position);
		ImageLoader.getInstance().displayImage(item.picurl, holder.imageview,
				MyApplication.getInstance().delayedOptions);	
		if(item.delflg.equals("0")){
			holder.ishelper.setVisibility(View.VISIBLE);
			holder.notIshelper.setVisibility(View.GONE);
			
			holder.text_funscnt.setVisibility(View.GONE);
			holder.text_cardnum.setText(item.title);
			holder.text_name.setText("来自  小米手机" );
			holder.text_position.setText("评论  "+item.funcnt);
		}else if(item.delflg.equals("1")){
			holder.ishelper.setVisibility(View.GONE);
			holder.notIshelper.setVisibility(View.VISIBLE);
			
			holder.text_title.setText(item.corpname);
			holder.text_summary.setText(item.fullname);
			
			
			holder.text_detail.setText("");
			holder.text_helpernum.setText("关注人数");
			holder.text_help.setText(Integer.toString(item.funcnt));
		}
		
		
		return view;
	}
	
	/**
	 * Builds a job card. The whole container opens the item through JobSpaceClickListener, and an
	 * empty picurl falls back to a placeholder image instead of a network load.
	 */
	public View bindJobView(int position, View view, ViewGroup parent) {
		final ChanceJobHolder holder;
		if (view == null || view.getTag() == null) {
			view = getInflater().inflate(R.layout.chance_job_card, null);
			holder = new ChanceJobHolder(this);
			
			holder.layout_job_con=(RelativeLayout)view.findViewById(R.id.rl_job_con);
			holder.imageView=(ImageView)view.findViewById(R.id.a_image);
			holder.tv_write=(TextView)view.findViewById(R.id.tv_write);
			holder.tv_title=(TextView)view.findViewById(R.id.tv_job_title);
			holder.tv_hrflg=(TextView)view.findViewById(R.id.tv_category_a);
			holder.img_sexflg=(ImageView)view.findViewById(R.id.img_sexflg);
			holder.tv_job_label1=(TextView)view.findViewById(R.id.tv_job_label);
			holder.tv_job_label2=(TextView)view.findViewById(R.id.tv_curstatus);
			holder.tv_job_label3=(TextView)view.findViewById(R.id.tv_corp);
			holder.tv_place=(TextView)view.findViewById(R.id.tv_place_a);
			holder.tv_content=(TextView)view.findViewById(R.id.tv_card_num);
			holder.tv_time=(TextView)view.findViewById(R.id.tv_job_time);
			
			view.setTag(holder);
		} else {
			holder = (ChanceJobHolder) view.getTag();
		}

		//fill data
		final ChanceModel item = (ChanceModel) items.get(position);
		if(item.picurl!=null&&!item.picurl.isEmpty())
		ImageLoader.getInstance().displayImage(item.picurl, holder.imageView,
				MyApplication.getInstance().delayedOptions);			
		else
			holder.imageView.setImageResource(R.drawable.img_toppic_100);
		
		holder.tv_write.setVisibility(View.GONE);
		holder.layout_job_con.setOnClickListener(new JobSpaceClickListener(this, item));
		
		holder.tv_title.setText(item.title);
		holder.tv_hrflg.setText(item.curstatus);
		
		int imagebackgroundid;
		// sex must be non-null. "1" selects the blue text, male icon and boy background; any other
		// value selects the pink/girl set. The chosen background is reused for the tag labels
		// below.
		if (item.sex.equals("1")) {
			
			imagebackgroundid=R.drawable.img_chance_boy;
			holder.tv_hrflg.setTextColor(getContext().getResources().getColor(R.color.bg_blue));
			holder.img_sexflg.setImageResource(R.drawable.ic_man);
		}else {
			imagebackgroundid=R.drawable.img_chance_girl;
			holder.tv_hrflg.setTextColor(getContext().getResources().getColor(R.color.bg_pink));
			holder.img_sexflg.setImageResource(R.drawable.ic_girl);
		}
		holder.img_sexflg.setBackgroundResource(imagebackgroundid);
		
		// The comma-separated tags fill at most three labels, and slots without a tag are hidden
		// so a reused view shows no stale labels. For example, "a,b" shows labels one and two and
		// hides label three, and a null tag hides all three.
		String tag[] = null;
		if(item.tag!=null)
			tag = item.tag.split(",");
		for (int i = 0; i < 3; i++) {
			if (tag != null && tag.length > i) {
				if (i == 0) {
					holder.tv_job_label1.setBackgroundResource(imagebackgroundid);
					holder.tv_job_label1.setText(tag[i]);
					holder.tv_job_label1.setVisibility(View.VISIBLE);
				} else if (i == 1) {
					holder.tv_job_label2.setBackgroundResource(imagebackgroundid);
					holder.tv_job_label2.setText(tag[i]);
					holder.tv_job_label2.setVisibility(View.VISIBLE);
				} else if (i == 2) {
					holder.tv_job_label3.setBackgroundResource(imagebackgroundid);
					holder.tv_job_label3.setText(tag[i]);
					holder.tv_job_label3.setVisibility(View.VISIBLE);
				}
			} else {
				if (i == 0) {
					holder.tv_job_label1.setVisibility(View.GONE);
				} else if (i == 1) {
					holder.tv_job_label2.setVisibility(View.GONE);
				} else if (i == 2) {
					holder.tv_job_label3.setVisibility(View.GONE);
				}
			}
		}
		holder.tv_place.setText(item.address);
		holder.tv_content.setText(item.content);
		// days is shown as a count followed by "天内".
		holder.tv_time.setText(item.days+"天内");
		
		return view;
	}
	
	/**
	 * Builds a recruit card: job-type labels, title, company and industry, an optional picture
	 * with the same title sizing as the chance card, and one corner flag that is either the hrflg
	 * badge, the restored default flag or a relative publish time.
	 */
	public View bindRecruitView(int position, View view, ViewGroup parent){
		final ChanceRecruitHolder holder;
		if (view == null || view.getTag() == null) {
			view = getInflater().inflate(R.layout.chance_list_recruit_item, null);
			holder = new ChanceRecruitHolder(this);
			
			holder.imageView=(ImageView)view.findViewById(R.id.a_image);
			holder.tv_title=(TextView)view.findViewById(R.id.tv_title_a);
			holder.tv_content=(TextView)view.findViewById(R.id.tv_content_a);
			holder.tv_rectp_label[0]=(TextView)view.findViewById(R.id.tv_category_a);
			holder.tv_rectp_label[1]=(TextView)view.findViewById(R.id.tv_curstatus);
			holder.tv_rectp_label[2]=(TextView)view.findViewById(R.id.tv_corp);
			holder.tv_rectp_label[3]=(TextView)view.findViewById(R.id.tv_label_four);
			holder.ln_card_con=(LinearLayout)view.findViewById(R.id.ln_card_con);
			holder.tv_edit_home=(TextView)view.findViewById(R.id.tv_edit_home);
			holder.tv_top_home=(TextView)view.findViewById(R.id.tv_top_home);
			holder.tv_time=(TextView)view.findViewById(R.id.tv_time);
			holder.tv_hr_flg=(TextView)view.findViewById(R.id.tv_hr_flg);
			// Saves the flag's layout-defined background, text and width in its own tag when the
			// view is first inflated. The ontop branch restores these after an earlier hrflg bind
			// on the same reused view has overwritten them.
			holder.tv_hr_flg.setTag(new Object[]{holder.tv_hr_flg.getBackground(), holder.tv_hr_flg.getText(), holder.tv_hr_flg.getLayoutParams().width});
			
			view.setTag(holder);
		} else {
			holder = (ChanceRecruitHolder) view.getTag();
		}

		Resources resources =getContext().getResources(); 
		
		//fill data
		final ChanceModel item = (ChanceModel) items.get(position);
		// handlePicUrl is called on the model before its picurl is read below.
		item.handlePicUrl();
		// Label texts are indexed by character position in jobtype.
		String leblestr[]={"社招","校招","实习","兼职"};
		// All labels are hidden first, so only the ones enabled for this item become visible
		// again.
		for (int i = 0; i < holder.tv_rectp_label.length; i++) {
			holder.tv_rectp_label[i].setVisibility(View.GONE);
		}
		
		// jobtype holds one "1"/"0" flag per label; shown labels are packed to the front
		int posi = 0;
		// jobtype needs at least as many characters as there are label slots. For example, "0101"
		// puts "校招" in slot 0 and "兼职" in slot 1, and leaves slots 2 and 3 hidden.
		for (int i = 0; i < holder.tv_rectp_label.length; i++) {
			if (item.jobtype.substring(i, i + 1).equalsIgnoreCase("1")) {
				holder.tv_rectp_label[posi].setText(leblestr[i]);
				holder.tv_rectp_label[posi].setVisibility(View.VISIBLE);
				posi++;
			}
		}
		holder.tv_edit_home.setVisibility(View.GONE);
		
		holder.tv_title.setText(item.title);
		float textwidth=CommonUtils.measureTextWidth(holder.tv_title);
		
		holder.tv_content.setText(item.corpname+" | "+item.industry);
		
		// Card height and title line count follow the same rules as in bindChanceView.
		RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) holder.ln_card_con.getLayoutParams();
		params.height=resources.getDimensionPixelSize(R.dimen.chance_list_card_height);
		
		int textwidthlimit;
		if (item.picurl==null||item.picurl.length()==0) {
			holder.imageView.setVisibility(View.GONE);
			textwidthlimit=ActivityWelcome.screenWidth-resources.getDimensionPixelSize(R.dimen.chance_item_title_padding_left)*2;
		}else{
			holder.imageView.setVisibility(View.VISIBLE);
			textwidthlimit=ActivityWelcome.screenWidth-resources.getDimensionPixelSize(R.dimen.chance_item_margin_left)-resources.getDimensionPixelSize(R.dimen.chance_item_img_width)-resources.getDimensionPixelSize(R.dimen.chance_item_margin_left)-resources.getDimensionPixelSize(R.dimen.chance_item_title_padding_left)*2;
			
			ImageLoader.getInstance().displayImage(item.picurl, holder.imageView,
					MyApplication.getInstance().listenerOptions);	
		}
		
		if(textwidth>textwidthlimit){
			holder.tv_title.setMaxLines(2);
		}else{
			holder.tv_title.setMaxLines(1);
			if(item.picurl==null||item.picurl.length()==0){
				params.height=resources.getDimensionPixelSize(R.dimen.chance_list_card_height_one);
			}
		}
		holder.ln_card_con.setLayoutParams(params);
		
		
		holder.tv_top_home.setText(item.address);
		
		// hrflg is checked before ontop, so an item with both set to "01" shows the hrflg badge;
		// both fields must be non-null. That badge uses a fixed width, its own background and no
		// text, and it hides the time.
		if(item.hrflg.equals("01")){
			holder.tv_time.setVisibility(View.GONE);
			holder.tv_hr_flg.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) holder.tv_hr_flg
					.getLayoutParams();
			params1.width=getContext().getResources().getDimensionPixelOffset(R.dimen.tv_category_width);
			holder.tv_hr_flg.setLayoutParams(params1);
			holder.tv_hr_flg.setVisibility(View.VISIBLE);
			holder.tv_hr_flg.setBackgroundResource(R.drawable.chance_jinqi);
			holder.tv_hr_flg.setText("");
			
		}else if(item.ontop.equals("01")){
			holder.tv_time.setVisibility(View.GONE);
			Object[] flagDefaults = (Object[]) holder.tv_hr_flg.getTag();
			RelativeLayout.LayoutParams flagParams = (RelativeLayout.LayoutParams) holder.tv_hr_flg.getLayoutParams();
			flagParams.width = (Integer) flagDefaults[2];
			holder.tv_hr_flg.setLayoutParams(flagParams);
			holder.tv_hr_flg.setBackgroundDrawable((Drawable) flagDefaults[0]);
			holder.tv_hr_flg.setText((CharSequence) flagDefaults[1]);
			holder.tv_hr_flg.setVisibility(View.VISIBLE);
		}else{
			// Items with neither flag hide the flag and show publishdate formatted as a relative
			// time.
			holder.tv_hr_flg.setVisibility(View.GONE);
			holder.tv_time.setVisibility(View.VISIBLE);
			holder.tv_time.setText(TimeFormatter.formatTimeAgo(item.publishdate));
		}
		
		return view;
	}
	
}
