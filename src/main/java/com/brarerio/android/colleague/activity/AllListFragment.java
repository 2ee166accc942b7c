/*
 * Binds rows of a paged feed of All items and sends row taps to a user's job space. Each bind
 * method inflates a row or reuses it through a view holder kept in the view's tag, then fills the
 * row from one All item. bindListRow and bindImageRow also hand the shared checkedStates vector to
 * an ExpandableTextToggle, and registerDataCallback resizes that vector on every load-state
 * change. Taps from bindPeopleView go through ItemClickListener to openJobSpace. That method opens
 * ActivityJobSpace directly for the signed-in user's own item; for anyone else it looks the user
 * up through UserManager, and JobSpaceCallback finishes the navigation. onFragmentReady plugs
 * AllListAdapter and AllModelConfig into the PagedListFragment base.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.data.AllModelConfig;
import com.brarerio.android.colleague.data.ExpandableTextToggle;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.All;
import com.brarerio.android.colleague.model.ItemBase;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.TimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * Its per-instance state is shared with the helper listener classes in this package: checkedStates
 * goes to each ExpandableTextToggle, and JobSpaceCallback writes attState.
 */
@Deprecated
public class AllListFragment extends PagedListFragment {

	/** Expand state of each item's summary */
	private Vector<Boolean>		checkedStates	= new Vector<Boolean>();

	
	/**
	 * Set by JobSpaceCallback from the lookup result's "attstate" entry; a null or empty value
	 * stops the job space from opening.
	 */
	String attState;

	/**
	 * Static row binder for the list_item_info layout, which needs only a host fragment for
	 * inflation. The caller must pass items whose entries at valid positions are All instances,
	 * with a non-null source, because equals is called on it.
	 */
	public static View bindSimpleItem(int position, View convertView,
								ViewGroup parent, Fragment fragment, Vector<ItemBase> items) {
		ExtendedItemViewHolder myThreeHolerInfo;
		// A view with no tag was not built by this method, so a fresh row is inflated and its
		// looked-up views are cached as the tag; later calls only cast the tag back.
		if (convertView == null || convertView.getTag() == null) {
			convertView = fragment.getLayoutInflater(null).inflate(
					R.layout.list_item_info, null);
			myThreeHolerInfo = new ExtendedItemViewHolder();
			myThreeHolerInfo.icon = (ImageView) convertView.findViewById(2131165352);
			myThreeHolerInfo.text1 = (TextView) convertView.findViewById(2131165461);
			myThreeHolerInfo.text2 = (TextView) convertView.findViewById(2131166735);
			myThreeHolerInfo.text3 = (TextView) convertView.findViewById(2131166736);
			myThreeHolerInfo.text5 = (TextView) convertView.findViewById(2131166734);
			myThreeHolerInfo.dateView = (TextView) convertView.findViewById(2131166737);
			
			convertView.setTag(myThreeHolerInfo);
		} else {
			myThreeHolerInfo = (ExtendedItemViewHolder) convertView.getTag();
		}
		// Positions outside items leave whatever a recycled view already showed untouched, and
		// only convertView is returned.
		if (position >= 0 && position < items.size()) {
			All item = (All) items.get(position);
			ImageLoader.getInstance().displayImage(
					item.img, myThreeHolerInfo.icon,
					MyApplication.getInstance().listenerOptions);
			myThreeHolerInfo.text1.setText(item.title);
			// "原创" is shown as is, an empty source clears the label, and any other source gets a
			// "转自" prefix, e.g. "Foo" becomes "转自  Foo".
			if(item.source.equals("原创")){
				myThreeHolerInfo.text3.setText(item.source);
			}else if(item.source.isEmpty()){
				myThreeHolerInfo.text3.setText("");
			}else{
				myThreeHolerInfo.text3.setText("转自" + "  " + item.source);
			}
			
			// Only an ontop of exactly "01" shows text5. Null, empty or any other value makes it
			// INVISIBLE, so the row's height stays the same.
			if(item.ontop != null && !item.ontop.isEmpty()){
				if(item.ontop.equals("01")){
					myThreeHolerInfo.text5.setVisibility(View.VISIBLE);
				}
				else{
					myThreeHolerInfo.text5.setVisibility(View.INVISIBLE);
				}
			} else{
				myThreeHolerInfo.text5.setVisibility(View.INVISIBLE);
			}
			
			TimeFormatter timeFormatter = new TimeFormatter();
			String datetime = timeFormatter.formatTimeAgo(item.publishdate);
			myThreeHolerInfo.dateView.setText(datetime);
		}

		return convertView;
	}

	/**
	 * Builds the picture-row layout (list_item_student_share_pic) into the given holder and tags
	 * the view with it, so bindImageRow can reuse the view. The three content image slots and
	 * label6 are looked up here for bindImageRow to fill.
	 */
	private View inflatePeopleRow(ExtendedItemViewHolder holder) {
		View convertView;
		convertView = LayoutInflater.from(getActivity()).inflate(
				R.layout.list_item_student_share_pic, null);
		holder.icon = (ImageView) convertView.findViewById(2131165352);
		holder.titleView = (TextView) convertView.findViewById(2131166870);
		holder.subtitleView = (TextView) convertView
				.findViewById(2131166858);
		holder.label4=(TextView)convertView.findViewById(2131166859);
		holder.image1=(ImageView)convertView.findViewById(2131166872);
		holder.image2=(ImageView)convertView.findViewById(2131166873);
		holder.image3=(ImageView)convertView.findViewById(2131166874);
		
		holder.nameView=(TextView)convertView.findViewById(2131166864);
		holder.label5=(TextView)convertView.findViewById(2131166865);
		holder.label6=(TextView)convertView.findViewById(2131166875);
		
		holder.topPanel = (RelativeLayout) convertView.findViewById(2131166852);
		holder.rightPanel = (RelativeLayout) convertView.findViewById(2131166855);
		holder.label1 = (TextView) convertView.findViewById(2131166044);
		holder.label2=(TextView)convertView.findViewById(2131166856);
		holder.label3=(TextView)convertView.findViewById(2131166857);
		// Starting visibility for a new row: the right panel and icon are shown and titleView is
		// hidden but still takes up space.
		holder.rightPanel.setVisibility(View.VISIBLE);
		holder.icon.setVisibility(View.VISIBLE);
		holder.titleView.setVisibility(View.INVISIBLE);
		convertView.setTag(holder);
		return convertView;
	}

	/** Lets the listener classes open the job space of an item */
	static void showJobSpace(AllListFragment fragment, All item) {
		fragment.openJobSpace(item);
	}
	
	/**
	 * Builds the link-row layout (list_item_student_share_link) into the given holder for
	 * bindListRow. Unlike the picture row, it looks up bottomLayout, avatar and dateView, which
	 * hold the link preview.
	 */
	private View inflateArticleRow(ExtendedItemViewHolder holder) {
		View convertView;
		convertView = LayoutInflater.from(getActivity()).inflate(
				R.layout.list_item_student_share_link, null);
		holder.icon = (ImageView) convertView
				.findViewById(2131165352);
		holder.titleView = (TextView) convertView.findViewById(2131166853);
		holder.subtitleView = (TextView) convertView
				.findViewById(2131166858);
		holder.label4=(TextView)convertView.findViewById(2131166859);
        holder.bottomLayout=(LinearLayout)convertView.findViewById(2131166860);
		holder.avatar=(ImageView)convertView.findViewById(2131166861);
		holder.dateView=(TextView)convertView.findViewById(2131166862);
		holder.nameView=(TextView)convertView.findViewById(2131166864);
		holder.label5=(TextView)convertView.findViewById(2131166865);
		
		holder.topPanel = (RelativeLayout) convertView.findViewById(2131166852);
		holder.rightPanel = (RelativeLayout) convertView.findViewById(2131166855);
		holder.label1 = (TextView) convertView.findViewById(2131166044);
		holder.label2=(TextView)convertView.findViewById(2131166856);
		holder.label3=(TextView)convertView.findViewById(2131166857);//company,job,industry
		holder.rightPanel.setVisibility(View.VISIBLE);
		holder.icon.setVisibility(View.VISIBLE);
		holder.titleView.setVisibility(View.INVISIBLE);
		convertView.setTag(holder);
		return convertView;
	}
	
	/** Resizes the expand states to the current number of items */
	private void registerDataCallback() {

		// Copy the value from boolean vector to temp vector
		Vector<Boolean> temp = new Vector<Boolean>(checkedStates);
		// Clear out other information containing in boolean vector
		checkedStates.clear();

		// Keep the old states, new items start collapsed
		for (int f = 0; f < items.size(); f++) {
			// Example: with 3 saved states and 5 items, indices 0-2 keep their states and 3-4
			// start as false; if items drops to 2, the third saved state is discarded.
			if (f < temp.size()) {
				checkedStates.add(temp.get(f));
			} else {
				checkedStates.add(false);
			}
		}
	}
	
	/**
	 * Binds a candidate-style row (list_item_candidate) using ItemViewHolder rather than
	 * ExtendedItemViewHolder. Unlike bindSimpleItem, it does no range check, so position must
	 * index an All item in items.
	 */
	public View bindPeopleView(int position, View convertView,
			ViewGroup parent,final Fragment fragment, Vector<ItemBase>items,boolean hideTitle) {
		ItemViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			convertView = fragment.getLayoutInflater(null).inflate(
					R.layout.list_item_candidate, null);
			holder = new ItemViewHolder();
			holder.root=(RelativeLayout)convertView.findViewById(2131165209);
			holder.icon = (ImageView) convertView
					.findViewById(2131165352);
			holder.titleView = (TextView) convertView
					.findViewById(2131166679);
			holder.remarkView = (TextView) convertView
					.findViewById(2131165355);
			holder.avatar = (ImageView) convertView
					.findViewById(2131166681);
			holder.timeView = (TextView) convertView
					.findViewById(2131165360);
			holder.tagView = (TextView) convertView
					.findViewById(2131166677);
			holder.statusView = (TextView) convertView.findViewById(2131166682);
			holder.countView=(TextView)convertView.findViewById(2131166683);
			holder.addressView = (TextView) convertView
					.findViewById(2131165356);
			holder.detailView=(TextView) convertView.findViewById(2131165830);
			holder.extraView=(TextView)convertView.findViewById(2131166680);
			convertView.setTag(holder);
		}else{
			holder = (ItemViewHolder) convertView.getTag();
		}
		final All item = (All) items.get(position);
		// A null or empty img skips the image loader and sets a fixed drawable resource instead.
		if (item.img!=null&&!item.img.isEmpty()){
        ImageLoader.getInstance().displayImage(
				item.img, holder.icon,
				MyApplication.getInstance().delayedOptions,
				new FadeInImageListener(this));}else{
				holder.icon.setImageResource(2130837725);
			 }
       if (hideTitle){
			holder.titleView.setVisibility(View.VISIBLE);
		}else{
			holder.titleView.setVisibility(View.GONE);
		}
		// A new listener is attached on every bind, so a recycled root always opens the job space
		// of the item currently shown.
		holder.root.setOnClickListener(new ItemClickListener(this, fragment, item));
		holder.remarkView.setText(item.title);
		int bgID;
		holder.tagView.setText(item.bak2);
		// A sex of 1 picks one background/avatar pair and every other value picks the other; bgID
		// is reused below as the background of the tag chips.
		if (item.sex==1){
			bgID=2130838337;
			holder.avatar.setImageResource(2130838200);
		}else{
			bgID=2130838348;
			holder.avatar.setImageResource(2130838080);
		}
		holder.avatar.setBackgroundResource(bgID);
		
		// Up to three comma-separated tags fill timeView, statusView and countView in that order,
		// and any further tags are ignored. Example: "a,b" shows "a" and "b" and hides countView;
		// a null tag hides all three.
		String[]labels=null;
	      if(item.tag!=null){
	      labels=item.tag.split(",");}

	      for (int loopCount =0;loopCount<3;++loopCount){
	    	  if(labels!=null&&labels.length>loopCount){
	    	  if (loopCount==0){
	    		  holder.timeView.setBackgroundResource(bgID);
	    		  holder.timeView.setText(labels[loopCount]);
	    	      holder.timeView.setVisibility(View.VISIBLE);
	    	  }else if (loopCount==1){
	    		  holder.statusView.setBackgroundResource(bgID);
	    		  holder.statusView.setText(labels[loopCount]);
	    		  holder.statusView.setVisibility(View.VISIBLE);
	    	  }else if(loopCount==2){
	    		  holder.countView.setBackgroundResource(bgID);
	    		  holder.countView.setText(labels[loopCount]);
	    		  holder.countView.setVisibility(View.VISIBLE);}
	    	  
	    		  
	    	  }else
	    	  {if(loopCount==0)
	    		  holder.timeView.setVisibility(View.GONE);
	    	    else if (loopCount==1)
	    	      holder.statusView.setVisibility(View.GONE);
	    	    else if(loopCount==2)
	    	      holder.countView.setVisibility(View.GONE);}
	      }

		holder.addressView.setText(item.source);
		holder.detailView.setText(item.summary);

		
		return convertView;
	}

	/**
	 * Binds a link/article row for one All item at the given list position. It expects non-null
	 * distype, img, gradate, industry, industrytype, company, job and jobtype strings, because
	 * equals or isEmpty is called on each of them.
	 */
	public View bindListRow(All item, View convertView,
			ViewGroup parent, int position) {
		ExtendedItemViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			holder = new ExtendedItemViewHolder();
			convertView = inflateArticleRow(holder);
		} else {
			// A recycled view whose tag is not a ListItemHolder is replaced with a freshly
			// inflated article row; otherwise the tag is cast to ExtendedItemViewHolder.
			if (!(convertView.getTag() instanceof ListItemHolder)) {
				holder = new ExtendedItemViewHolder();
				convertView = inflateArticleRow(holder);
			} else {
				holder = (ExtendedItemViewHolder) convertView.getTag();
			}
		}
		if (item.title != null && !item.title.equals("")) {
			if (holder.label1 != null) {
				holder.label1.setText(item.title);
			}

		} else {
			holder.label1.setText("");
		}
		// "01" hides the link bar, "04" shows only the link bar, and "05" shows both; any other
		// distype leaves the recycled visibility. The summary check below runs afterwards, so
		// subtitleView's final visibility depends on the summary, not on distype.
		if (item.distype.equals("01")) {
			holder.bottomLayout.setVisibility(View.GONE);
			holder.subtitleView.setVisibility(View.VISIBLE);
		}else if(item.distype.equals("04")){
			holder.bottomLayout.setVisibility(View.VISIBLE);
			holder.subtitleView.setVisibility(View.GONE);
		}else if(item.distype.equals("05")){
			holder.bottomLayout.setVisibility(View.VISIBLE);
			holder.subtitleView.setVisibility(View.VISIBLE);
		}
		// An empty img is replaced on the item itself with the text "无头像", so later binds of the
		// same item pass that text to the loader too.
		if (item.img.isEmpty()) {
			item.img = "无头像";
		}
		ImageLoader.getInstance().displayImage(item.img, holder.icon,
				MyApplication.getInstance().delayedOptions,
				new FadeInImageListener(this));
		if (item.summary != null && !item.summary.equals("")) {
			if (holder.subtitleView != null) {
				holder.subtitleView.setVisibility(View.VISIBLE);
				holder.subtitleView.setText(item.summary);
			}
		} else {
			holder.subtitleView.setVisibility(View.GONE);
		}

		// The toggle gets the shared checkedStates and this row's position; registerDataCallback
		// keeps one entry per item, so the position indexes a valid entry after each load.
		new ExpandableTextToggle(checkedStates, position,
				holder.subtitleView, holder.label4,
				new CheckChangeCallback(this));

		if (item.school != null && !item.school.equals("")) {
			holder.label2.setVisibility(View.VISIBLE);

			// gradate must be empty or a whole year number, because Integer.parseInt throws on
			// anything else. An empty gradate shows only the school.
			if (item.school != null && !item.school.equals("")
					&& item.gradate.equals("")) {

				holder.label2.setText(item.school);
			} else {
				// "yyyy-MM" yields seven characters, so substring(0, 4) is the year and
				// substring(5, 7) is the two-digit month.
				SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM");
				String date = temp.format(new Date());

				int nowyear = Integer.parseInt(date.substring(0, 4));
				int nowmonth = Integer.parseInt(date.substring(5, 7));
				int userstartyear = Integer.parseInt(item.gradate);
				// An earlier year shows "<school> | <gradate>年毕业" and a later year shows "<school>
				// | 在校". In the same year, months after 7 (07 is an octal literal equal to 7)
				// count as graduated and months up to 7 as 在校.
				if (nowyear > userstartyear) {
					holder.label2
							.setText(item.school + " | " + item.gradate + "年毕业");
				} else if (nowyear == userstartyear) {
					if (nowmonth > 07) {
						holder.label2.setText(item.school + " | "
								+ item.gradate + "年毕业");
					} else {
						holder.label2.setText(item.school + " | " + "在校");
					}

				} else {
					holder.label2.setText(item.school + " | " + "在校");
				}
			}
		} else {
			holder.label2.setVisibility(View.GONE);
		}

		String industry = null;
		String company = null;
		String job = null;
		// Free-text industry wins; if it is empty, industrytype is turned into a name through
		// dictionary 11. job falls back the same way through dictionary 12.
		if (item.industry.equals("") && item.industrytype.equals("")) {
			industry = "";
		} else if (item.industry.equals("") && !item.industrytype.equals("")) {

			industry = DictionaryManager.getInstance().getDictionary(11)
					.getNameByCode(item.industrytype);

		} else {
			industry = item.industry;
		}
		if (item.company.equals("")) {
			company = "";
		} else {
			company = item.company;
		}
		if (item.job.equals("") && item.jobtype.equals("")) {
			job = "";
		} else if (item.job.equals("") && !item.jobtype.equals("")) {
			job = DictionaryManager.getInstance().getDictionary(12)
					.getNameByCode(item.jobtype);

		} else {
			job = item.job;
		}

		// Picks label3 from whichever parts are non-empty. When all three are present, industry is
		// dropped and "company | job" is shown; example: industry "A", company "", job "C" gives
		// "A | C".
		if (industry.equals("") && company.equals("") && job.equals("")) {
			holder.label3.setVisibility(View.GONE);
		} else if (!industry.equals("") && !company.equals("")
				&& !job.equals("")) {
			holder.label3.setVisibility(View.VISIBLE);
			holder.label3.setText(company + " | " + job);
		} else if (!industry.equals("") && company.equals("")
				&& !job.equals("")) {
			holder.label3.setVisibility(View.VISIBLE);
			holder.label3.setText(industry + " | " + job);

		} else if (!industry.equals("") && !company.equals("") && job.equals("")) {

			holder.label3.setVisibility(View.VISIBLE);
			holder.label3.setText(industry + " | " + company);

		} else if (industry.equals("") && !company.equals("") && !job.equals("")) {
			holder.label3.setVisibility(View.VISIBLE);
			holder.label3.setText(company + " | " + job);
		} else if (!industry.equals("") && company.equals("") && job.equals("")) {
			holder.label3.setVisibility(View.VISIBLE);
			holder.label3.setText(industry);
		} else if (industry.equals("") && !company.equals("") && job.equals("")) {
			holder.label3.setVisibility(View.VISIBLE);
			holder.label3.setText(company);
		} else if (industry.equals("") && company.equals("") && !job.equals("")) {
			holder.label3.setVisibility(View.VISIBLE);
			holder.label3.setText(job);
		}
		
		
		
		// The link preview shows linktitle in dateView, and linkpicurl in the avatar slot when it
		// is set, otherwise a fixed drawable resource.
		holder.dateView.setText(item.linktitle);
		if(item.linkpicurl!=null&&!item.linkpicurl.equals("")){
		ImageLoader.getInstance().displayImage(item.linkpicurl,
				holder.avatar,
				MyApplication.getInstance().placeholderOptions);
		}else{
			holder.avatar.setImageResource(2130838279);
		}
		holder.nameView.setText(item.praisecnt + "");
		// topPanel clicks are keyed by list position, while icon clicks carry the item itself.
		holder.topPanel.setOnClickListener(new PositionLinkClickListener(this, position));
		holder.icon.setOnClickListener(new ItemActionClickListener(this, item));
		return convertView;
	}

	/**
	 * Binds a picture row for one All item; it has the same string preconditions as bindListRow,
	 * plus a non-null contentpicurl.
	 */
	public View bindImageRow(All item, View convertView,
			ViewGroup parent, int position) {
		ExtendedItemViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			holder = new ExtendedItemViewHolder();
			convertView = inflatePeopleRow(holder);
		} else {
			// Here a tag that is a ListItemHolder causes a fresh picture row to be inflated; any
			// other non-null tag is cast to ExtendedItemViewHolder.
			if (convertView.getTag() instanceof ListItemHolder) {
				holder = new ExtendedItemViewHolder();
				convertView = inflatePeopleRow(holder);
			} else {
				holder = (ExtendedItemViewHolder) convertView.getTag();
			}
		}

		String imgr = item.contentpicurl;
		// Image URLs are comma-separated. "".split(",") gives one empty entry, and a string of
		// only commas gives zero entries, because String.split drops trailing empty strings.
		String[] arrswimg = imgr.split(",");
		if (item.title != null && !item.title.equals("")) {
			if (holder.label1 != null) {
				holder.label1.setText(item.title);
			}

		} else {
			holder.label1.setText("");
		}
		if (item.img.isEmpty()) {
			item.img = "无头像";
		}
		ImageLoader.getInstance().displayImage(item.img, holder.icon,
				MyApplication.getInstance().delayedOptions,
				new FadeInImageListener(this));
		// The summary is shown only when it is non-empty and distype is neither "02" nor "04".
		if (item.summary != null && !item.summary.equals("")&&!item.distype.equals("02") && !item.distype.equals("04")) {
			
				holder.subtitleView.setVisibility(View.VISIBLE);
				holder.subtitleView.setText(item.summary);
			
		} else {
			holder.subtitleView.setVisibility(View.GONE);
		}

		new ExpandableTextToggle(checkedStates, position,
				holder.subtitleView, holder.label4,
				new ToggleStateListener(this));

		if (item.school != null && !item.school.equals("")) {
			holder.label2.setVisibility(View.VISIBLE);

			if (item.school != null && !item.school.equals("")
					&& item.gradate.equals("")) {

				holder.label2.setText(item.school);
			} else {
				SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM");
				String date = temp.format(new Date());

				int nowyear = Integer.parseInt(date.substring(0, 4));
				int nowmonth = Integer.parseInt(date.substring(5, 7));
				int userstartyear = Integer.parseInt(item.gradate);
				if (nowyear > userstartyear) {
					holder.label2
							.setText(item.school + " | " + item.gradate + "年毕业");
				} else if (nowyear == userstartyear) {
					if (nowmonth > 07) {
						holder.label2.setText(item.school + " | "
								+ item.gradate + "年毕业");
					} else {
						holder.label2.setText(item.school + " | " + "在校");
					}

				} else {
					holder.label2.setText(item.school + " | " + "在校");
				}
			}
		} else {
			holder.label2.setVisibility(View.GONE);
		}

		String industry = null;
		String company = null;
		String job = null;
		if (item.industry.equals("") && item.industrytype.equals("")) {
			industry = "";
		} else if (item.industry.equals("") && !item.industrytype.equals("")) {

			industry = DictionaryManager.getInstance().getDictionary(11)
					.getNameByCode(item.industrytype);

		} else {
			industry = item.industry;
		}
		if (item.company.equals("")) {
			company = "";
		} else {
			company = item.company;
		}
		if (item.job.equals("") && item.jobtype.equals("")) {
			job = "";
		} else if (item.job.equals("") && !item.jobtype.equals("")) {
			job = DictionaryManager.getInstance().getDictionary(12)
					.getNameByCode(item.jobtype);

		} else {
			job = item.job;
		}

		if (industry.equals("") && company.equals("") && job.equals("")) {
			holder.label3.setVisibility(View.GONE);
		} else if (!industry.equals("") && !company.equals("")
				&& !job.equals("")) {
			holder.label3.setVisibility(View.VISIBLE);
			holder.label3.setText(company + " | " + job);
		} else if (!industry.equals("") && company.equals("")
				&& !job.equals("")) {
			holder.label3.setVisibility(View.VISIBLE);
			holder.label3.setText(industry + " | " + job);

		} else if (!industry.equals("") && !company.equals("") && job.equals("")) {

			holder.label3.setVisibility(View.VISIBLE);
			holder.label3.setText(industry + " | " + company);

		} else if (industry.equals("") && !company.equals("") && !job.equals("")) {
			holder.label3.setVisibility(View.VISIBLE);
			holder.label3.setText(company + " | " + job);
		} else if (!industry.equals("") && company.equals("") && job.equals("")) {
			holder.label3.setVisibility(View.VISIBLE);
			holder.label3.setText(industry);
		} else if (industry.equals("") && !company.equals("") && job.equals("")) {
			holder.label3.setVisibility(View.VISIBLE);
			holder.label3.setText(company);
		} else if (industry.equals("") && company.equals("") && !job.equals("")) {
			holder.label3.setVisibility(View.VISIBLE);
			holder.label3.setText(job);
		}
		
		// Up to three images fill image1-image3, and empty entries leave their slot visible but
		// not reloaded. With more than three, the first three load with rgbOptions and label6
		// shows the total, e.g. "a,b,c,d" gives "共4张".
		if(arrswimg.length==0 || (arrswimg.length==1&&arrswimg[0].isEmpty())){
			holder.image1.setVisibility(View.INVISIBLE);
			holder.image2.setVisibility(View.INVISIBLE);
			holder.image3.setVisibility(View.INVISIBLE);
			holder.label6.setVisibility(View.INVISIBLE);
		}else if(arrswimg.length==1){
			if(arrswimg[0]!=null&&!arrswimg[0].isEmpty()){
				ImageLoader.getInstance().displayImage(
						arrswimg[0], holder.image1,
						MyApplication.getInstance().avatarOptions);
			}	
					
			holder.image1.setVisibility(View.VISIBLE);
			holder.image2.setVisibility(View.INVISIBLE);
			holder.image3.setVisibility(View.INVISIBLE);
			holder.label6.setVisibility(View.INVISIBLE);
		}else if(arrswimg.length==2){
			if(arrswimg[0]!=null&&!arrswimg[0].isEmpty()){
			ImageLoader.getInstance().displayImage(
					arrswimg[0], holder.image1,
					MyApplication.getInstance().avatarOptions);
			}
			if(arrswimg[1]!=null&&!arrswimg[1].isEmpty()){
			ImageLoader.getInstance().displayImage(
					arrswimg[1], holder.image2,
					MyApplication.getInstance().avatarOptions);
			}
			holder.image1.setVisibility(View.VISIBLE);
			holder.image2.setVisibility(View.VISIBLE);
			holder.image3.setVisibility(View.INVISIBLE);
			holder.label6.setVisibility(View.INVISIBLE);
		}else if(arrswimg.length==3){
			if(arrswimg[0]!=null&&!arrswimg[0].isEmpty()){
			ImageLoader.getInstance().displayImage(
					arrswimg[0], holder.image1,
					MyApplication.getInstance().avatarOptions);
			}
			if(arrswimg[1]!=null&&!arrswimg[1].isEmpty()){
			ImageLoader.getInstance().displayImage(
					arrswimg[1], holder.image2,
					MyApplication.getInstance().avatarOptions);
			}
			if(arrswimg[2]!=null&&!arrswimg[2].isEmpty()){
			ImageLoader.getInstance().displayImage(
					arrswimg[2], holder.image3,
					MyApplication.getInstance().avatarOptions);
			}
			holder.image1.setVisibility(View.VISIBLE);
			holder.image2.setVisibility(View.VISIBLE);
			holder.image3.setVisibility(View.VISIBLE);
			holder.label6.setVisibility(View.INVISIBLE);
		}else if(arrswimg.length>3){
			if(arrswimg[0]!=null&&!arrswimg[0].isEmpty()){
			ImageLoader.getInstance().displayImage(
					arrswimg[0], holder.image1,
					MyApplication.getInstance().rgbOptions);
			}
			if(arrswimg[1]!=null&&!arrswimg[1].isEmpty()){
			ImageLoader.getInstance().displayImage(
					arrswimg[1], holder.image2,
					MyApplication.getInstance().rgbOptions);
			}
			if(arrswimg[2]!=null&&!arrswimg[2].isEmpty()){
			ImageLoader.getInstance().displayImage(
					arrswimg[2], holder.image3,
					MyApplication.getInstance().rgbOptions);
			}
			holder.image1.setVisibility(View.VISIBLE);
			holder.image2.setVisibility(View.VISIBLE);
			holder.image3.setVisibility(View.VISIBLE);
			holder.label6.setVisibility(View.VISIBLE);
			holder.label6.setText("共"+arrswimg.length+"张");
		}
		holder.nameView.setText(item.praisecnt + "");
		holder.topPanel.setOnClickListener(new PositionLinkTapListener(this, position));
		holder.icon.setOnClickListener(new ItemActionTapListener(this, item));
		return convertView;
	}

	@Override
	void bindViews(View contentView) {
		super.bindViews(contentView);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row clicks are handled only while the activity exists and is not finishing.
		if (getActivity() != null && !getActivity().isFinishing()) {
			getItemAt(position);
		}
	}

	@Override
	public void onLoadStateChanged(boolean startLoading) {
		// checkedStates is resized to the current items on every load-state change, before the
		// superclass handles the change.
		registerDataCallback();
		super.onLoadStateChanged(startLoading);
	}

	/**
	 * Does nothing unless the signed-in user's status is active.
	 */
	private void openJobSpace(All item) {
		if (UserManager.getInstance().isStatusActive()) {
			// The user's own item opens ActivityJobSpace straight away as self; any other uid is
			// fetched asynchronously and jobSpaceCallback decides whether to navigate.
			if (item.uid == UserManager.getInstance().getUser().uid) {
				int type = UserManager.getInstance().getUser().mUserType;
				// User types 2, 3 and 5 open nothing, and no loading dialog is shown for them.
				if (type != 2 && type != 3 && type != 5) {
					CommonUtils.showLoading((Context) getActivity(),
							"数据查询中...");
					Intent jobspace = new Intent(getActivity(),
							ActivityJobSpace.class);
					jobspace.putExtra("type", type);
					jobspace.putExtra("is_self", true);
					// REORDER_TO_FRONT brings an existing ActivityJobSpace in the task to the
					// front instead of stacking a new one.
					jobspace.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					startActivity(jobspace);
				}
			} else {
				CommonUtils.showLoading((Context) getActivity(),
						"数据查询中...");
				UserManager.getInstance().loadUserWithAuth(item.uid + "",
						jobSpaceCallback);
			}
		}
	}

	/**
	 * Created together with the fragment and bound to it, so every lookup started by openJobSpace
	 * reports back to this instance.
	 */
	public ResultListener jobSpaceCallback = new JobSpaceCallback(this);
	
	@Override
	public void onFragmentReady() {
		// These fields are assigned before super.onFragmentReady() so they are already set when
		// the base class runs its setup.
		headerCount=1;
		adapter= new AllListAdapter(this);
		dataSource = AllModelConfig.getInstance();
		autoRefreshDelay=0;
		super.onFragmentReady();
	}
	
	@Override
	public void onResume(){
		super.onResume();
	}
	
}
