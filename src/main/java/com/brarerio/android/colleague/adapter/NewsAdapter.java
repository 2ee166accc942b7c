/*
 * Adapts a vector of news records into list rows for a feed screen, choosing one of several row
 * layouts per record. getViewType reads each record's sfrm and distype codes and returns a type
 * number, and createItemView sends that number to one of the bind methods. Each bind method either
 * reuses the holder stored in the recycled view's tag or inflates a fresh layout, then fills it
 * from the record. The rows share three pieces of adapter state: the favourites helper used for
 * like icons, the checkedStates vector handed to ExpandableTextToggle, and listener3 for profile
 * loading.
 */
package com.brarerio.android.colleague.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityJobSpace;
import com.brarerio.android.colleague.activity.ActivityWelcome;
import com.brarerio.android.colleague.activity.ListItemHolder;
import com.brarerio.android.colleague.activity.DictionaryManager;
import com.brarerio.android.colleague.activity.SchoolRegionLookup;
import com.brarerio.android.colleague.data.ExpandableTextToggle;
import com.brarerio.android.colleague.data.FavoriteManager;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.NewsModel;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.TimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class NewsAdapter extends JsonListAdapter {
	/**
	 * Built once per adapter from the activity; bindJobView and bindPhotoView ask it
	 * isFavorite(sfrm, sid) on every bind to choose the highlighted or plain like icon.
	 */
	FavoriteManager favoriteHelper;

	/**
	 * Passes the activity and record vector to JsonListAdapter, which keeps the vector as items.
	 * The activity is also kept in this class's own activity field.
	 */
	public NewsAdapter(Activity activity, Vector<JSONModel> dataList) {
		super(activity, dataList);
		this.favoriteHelper = new FavoriteManager(activity);
		this.activity = activity;

	}

	/**
	 * Binds the row used for view type 8 (sfrm "14"): avatar, title, user name, sex icon, up to
	 * three tag chips, source and summary. It reuses the NewsViewHolder in the recycled view's
	 * tag, so a recycled view must carry that holder type for the cast to hold.
	 */
	private View bindDefaultView(int index, View convertView, ViewGroup parent) {
		NewsViewHolder newsHolder = null;

		// A view with no tag has no holder to reuse, so it is treated the same as having no view
		// and is inflated from scratch.
		if (convertView == null || convertView.getTag() == null) {
			convertView = getInflater().inflate(R.layout.listitem_news_new,
					null);
			newsHolder = new NewsViewHolder(this);
			newsHolder.layoutRight = (RelativeLayout) convertView
					.findViewById(R.id.layout_right);
			newsHolder.ivImage = (ImageView) convertView
					.findViewById(R.id.iv_image);
			newsHolder.tvExp = (TextView) convertView.findViewById(R.id.tv_exp);
			newsHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_news_title);
			newsHolder.ivSex = (ImageView) convertView.findViewById(R.id.iv_sex);
			newsHolder.tvTab1 = (TextView) convertView.findViewById(R.id.tab1);
			newsHolder.tvUser = (TextView) convertView.findViewById(R.id.tv_user);
			newsHolder.tvTab2 = (TextView) convertView.findViewById(R.id.tab2);
			newsHolder.tvTab3 = (TextView) convertView.findViewById(R.id.tab3);
			newsHolder.tvSource = (TextView) convertView.findViewById(R.id.tv_source);
			newsHolder.tvSummary = (TextView) convertView.findViewById(R.id.tv_alias);
			newsHolder.tvExpTitle = (TextView) convertView.findViewById(R.id.tv_exp_title);
			
			convertView.setTag(newsHolder);
		} else {
			newsHolder = (NewsViewHolder) convertView.getTag();
		}
		NewsModel newsItem = getNewsItem(index);
		
		// A record with no picture URL gets the bundled default drawable. Without this branch, a
		// recycled row would keep the previous record's image.
		if (newsItem.picurl != null && !newsItem.picurl.isEmpty()) {
			ImageLoader.getInstance().displayImage(newsItem.picurl, newsHolder.ivImage,
					MyApplication.getInstance().delayedOptions,null);
		} 
		else {
			newsHolder.ivImage.setImageResource(R.drawable.iv_touxiang);
		}
		// This layout's tv_exp is always hidden. bindBriefView uses a view of the same id but
		// shows it.
		newsHolder.tvExp.setVisibility(View.GONE);
		// A new listener is created on every bind so the click refers to this row's current record
		// and not to the one the recycled view showed first.
		newsHolder.layoutRight.setOnClickListener(new NewsActivityClickListener(this, newsItem));
		String title = newsItem.title;
		newsHolder.tvTitle.setText(title);

		newsHolder.tvUser.setText(newsItem.bak2);
		// The background chosen here is shared by the sex icon and all three tag chips. sex 1
		// gives the purple shape and any other value gives the orange one.
		int tag_color = 0;
		if (newsItem.sex == 1) {
			tag_color = R.drawable.colorpurple_shape;
			newsHolder.ivSex.setImageResource(R.drawable.man_icon);
		} else {
			tag_color = R.drawable.colororange_shape;
			newsHolder.ivSex.setImageResource(R.drawable.woman_icon);
		}
		newsHolder.ivSex.setBackgroundResource(tag_color);

		// A null tag string leaves tags null, which hides all three chips.
		String[] tags = null;
		if (newsItem.tag != null) {
			tags = newsItem.tag.split(",");
		}
		// Fills chip i when the split produced at least i+1 parts and hides it otherwise. For
		// example "a,b" splits into 2 parts: tab1 shows "a", tab2 shows "b" and tab3 is GONE. A
		// fourth part is never shown.
		for (int i = 0; i < 3; i++) {
			if (tags != null && tags.length > i) {
				if (i == 0) {
					newsHolder.tvTab1.setBackgroundResource(tag_color);
					newsHolder.tvTab1.setText(tags[i]);
					newsHolder.tvTab1.setVisibility(View.VISIBLE);
				} else if (i == 1) {
					newsHolder.tvTab2.setBackgroundResource(tag_color);
					newsHolder.tvTab2.setText(tags[i]);
					newsHolder.tvTab2.setVisibility(View.VISIBLE);
				} else if (i == 2) {
					newsHolder.tvTab3.setBackgroundResource(tag_color);
					newsHolder.tvTab3.setText(tags[i]);
					newsHolder.tvTab3.setVisibility(View.VISIBLE);
				}
			} else {
				if (i == 0) {
					newsHolder.tvTab1.setVisibility(View.GONE);
				} else if (i == 1) {
					newsHolder.tvTab2.setVisibility(View.GONE);
				} else if (i == 2) {
					newsHolder.tvTab3.setVisibility(View.GONE);
				}
			}
		}

		newsHolder.tvSource.setText(newsItem.source);
		newsHolder.tvSummary.setText(newsItem.summary);
		return convertView;
	}

	/**
	 * Inflates the listitem_new_details layout for bindJobView, fills every view slot of the given
	 * holder, and stores the holder as the view's tag. The holder is filled in place, so the
	 * caller keeps using the same object it passed in.
	 */
	private View inflateExtendedView(NewsDetailViewHolder jobHolder) {
		View extendView = getInflater().inflate(R.layout.listitem_new_details,
				null);
		jobHolder.ivAvatar = (ImageView) extendView
				.findViewById(R.id.iv_image);

		jobHolder.tvDetailsTitle = (TextView) extendView.findViewById(R.id.tv_details_title);
		jobHolder.tvContent = (TextView) extendView.findViewById(R.id.tv_details_content);
		jobHolder.tvToggle = (TextView) extendView.findViewById(R.id.tv_text_ex_toggle);

		jobHolder.layoutLink = (LinearLayout) extendView.findViewById(R.id.post_ll);
		jobHolder.ivLinkIcon = (ImageView) extendView.findViewById(R.id.iv_post_title);
		jobHolder.tvLinkTitle = (TextView) extendView.findViewById(R.id.tv_post_content);
		jobHolder.likeCount = (TextView) extendView
				.findViewById(R.id.tv_article_like_count);
		jobHolder.likeStateIcon = (ImageView) extendView
				.findViewById(R.id.iv_article_like);
		jobHolder.tvCommentCount = (TextView) extendView
				.findViewById(R.id.tv_article_comment_count);

		jobHolder.layoutFooter = (RelativeLayout) extendView
				.findViewById(R.id.layout_footer);
		jobHolder.layoutListData = (RelativeLayout) extendView
				.findViewById(R.id.jobspace_list_data);

		jobHolder.tvTitle = (TextView) extendView.findViewById(R.id.tv_article_title);
		jobHolder.tvSchool = (TextView) extendView
				.findViewById(R.id.tv_article_from_name);
		jobHolder.tvCompany = (TextView) extendView
				.findViewById(R.id.tv_article_company);
		jobHolder.tvLocation = (TextView) extendView.findViewById(R.id.tv_source);

		jobHolder.ivHotMark = (ImageView) extendView.findViewById(R.id.iv_hotmark);
		jobHolder.ivHotMark.setVisibility(View.VISIBLE);

		jobHolder.layoutListData.setVisibility(View.VISIBLE);
		jobHolder.ivAvatar.setVisibility(View.VISIBLE);

		// The details title is INVISIBLE rather than GONE, so it keeps its space in the layout.
		jobHolder.tvDetailsTitle.setVisibility(View.INVISIBLE);
		extendView.setTag(jobHolder);
		return extendView;
	}

	/**
	 * Static pass-through to getNewsItem, so it returns null for a position outside items.
	 */
	static NewsModel access$2900(NewsAdapter newsAdapter, int position) {
		return newsAdapter.getNewsItem(position);
	}

	/**
	 * Static pass-through that runs openUserProfile for the given record.
	 */
	static void access$3000(NewsAdapter newsAdapter, NewsModel newsModel) {
		newsAdapter.openUserProfile(newsModel);
	}

	/**
	 * Callback for loadUserInfo in openUserProfile.
	 */
	public ResultListener listener3 = new JobSpaceOpenCallback(this);
	/**
	 * Assigned in the constructor and not read anywhere else in this class.
	 */
	Activity activity;

	/**
	 * Does nothing unless the current user passes isNormalUser. For the user's own record it may
	 * open ActivityJobSpace directly; for anyone else's record it starts an asynchronous profile
	 * load that reports to listener3.
	 */
	private void openUserProfile(NewsModel item) {
		if (UserManager.getInstance().isNormalUser()) {
			// Compares the record's uid with the signed-in user's uid to tell the user's own post
			// from another person's.
			if (item.uid == UserManager.getInstance().getUser().uid) {
				CommonUtils.showLoading(getContext(), "数据查询中...");
				int userType = UserManager.getInstance().getUser().mUserType;
				// For user types 2, 3 and 5 no activity is started here, even though the loading
				// indicator has already been shown.
				if (userType != 2 && userType != 3 && userType != 5) {
					Intent intent = new Intent(getContext(), ActivityJobSpace.class);
					intent.putExtra("type", userType);
					intent.putExtra("is_self", true);
					// REORDER_TO_FRONT brings an existing ActivityJobSpace instance forward
					// instead of stacking a second one.
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					getContext().startActivity(intent);
				}
			} else {
				CommonUtils.showLoading(getContext(), "数据查询中...");
				// The uid is turned into a string by appending "". The result arrives later
				// through listener3, not as a return value.
				UserManager.getInstance().loadUserInfo(item.uid + "",
						listener3);
			}
		}
	}

	/**
	 * Binds the default row (view type 0) with an optional image, title, source label, pinned
	 * marker and relative publish time. The holder is created and tagged before the range check,
	 * so an out-of-range index returns a prepared but unfilled view.
	 */
	private View inflateArticleView(int index, View convertView, ViewGroup parent) {
		NewsDetailViewHolder detailsHolder = null;
		if (convertView == null || convertView.getTag() == null) {
			convertView = getInflater().inflate(R.layout.listitem_data_news,
					null);
			detailsHolder = new NewsDetailViewHolder(this);
			detailsHolder.ivImage = (ImageView) convertView
					.findViewById(R.id.iv_image);
			detailsHolder.tvNewsTitle = (TextView) convertView.findViewById(R.id.tv_title);
			detailsHolder.tvFormName = (TextView) convertView
					.findViewById(R.id.tv_form_name);
			detailsHolder.tvSource = (TextView) convertView.findViewById(R.id.tv_tag2);
			detailsHolder.tvTop = (TextView) convertView.findViewById(R.id.tv_tag1);
			detailsHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_tag3);
			convertView.setTag(detailsHolder);
		} else {
			detailsHolder = (NewsDetailViewHolder) convertView.getTag();
		}
		// createItemView has already checked the range, so this guard matters only if the method
		// is called from elsewhere.
		if (index >= 0 && index < items.size()) {
			NewsModel item = getNewsItem(index);
			if (item.picurl != null && !item.picurl.isEmpty()) {
				detailsHolder.ivImage.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(item.picurl, detailsHolder.ivImage,
						MyApplication.getInstance().newsImageOptions);
			} else {
				detailsHolder.ivImage.setVisibility(View.GONE);
			}

			detailsHolder.tvNewsTitle.setText(item.title);
			// Source labels follow three cases. "原创" is shown as it is; an empty source is shown
			// as "原创"; any other value, say "X", becomes "转自  X".
			if (item.source.equals("原创")) {
				detailsHolder.tvSource.setText(item.source);
			} else {
				if (item.source.isEmpty()) {
					detailsHolder.tvSource.setText("原创");
				} else {
					detailsHolder.tvSource.setText("转自  " + item.source);
				}
			}

			// Only the exact code "01" shows the top marker. Null, empty or any other code leaves
			// it INVISIBLE, which keeps the row's spacing the same.
			if (item.ontop != null && !item.ontop.isEmpty()) {
				if (item.ontop.equals("01")) {
					detailsHolder.tvTop.setVisibility(View.VISIBLE);
				} else {
					detailsHolder.tvTop.setVisibility(View.INVISIBLE);
				}
			} else {
				detailsHolder.tvTop.setVisibility(View.INVISIBLE);
			}

			TimeFormatter time = new TimeFormatter();
			String date = null;
			// A new TimeFormatter is built per bind and turns publishdate into a relative time
			// label.
			date = time.formatTimeAgo(item.publishdate);
			detailsHolder.tvDate.setText(date);
		}
		return convertView;
	}

	/**
	 * Overload of the index-based version. It inflates listitem_new_details_photo for
	 * bindPhotoView and adds three photo slots and a photo-count label to the fields filled by
	 * inflateExtendedView. It also uses LayoutInflater.from(getContext()) rather than
	 * getInflater().
	 */
	private View inflateArticleView(NewsDetailViewHolder detailsHolder) {
		View extendView = LayoutInflater.from(getContext()).inflate(
				R.layout.listitem_new_details_photo, null);
		detailsHolder.ivAvatar = (ImageView) extendView
				.findViewById(R.id.iv_image);

		detailsHolder.tvDetailsTitle = (TextView) extendView.findViewById(R.id.tv_details_photo_title);
		detailsHolder.tvContent = (TextView) extendView.findViewById(R.id.tv_details_content);
		detailsHolder.tvToggle = (TextView) extendView.findViewById(R.id.tv_text_ex_toggle);

		detailsHolder.ivPhoto1 = (ImageView) extendView
				.findViewById(R.id.iv_photo);
		detailsHolder.ivPhoto2 = (ImageView) extendView
				.findViewById(R.id.iv_photo1);
		detailsHolder.ivPhoto3 = (ImageView) extendView
				.findViewById(R.id.iv_photo2);

		detailsHolder.likeCount = (TextView) extendView
				.findViewById(R.id.tv_article_like_count);
		detailsHolder.likeStateIcon = (ImageView) extendView
				.findViewById(R.id.iv_article_like);
		detailsHolder.tvCommentCount = (TextView) extendView
				.findViewById(R.id.tv_article_comment_count);
		detailsHolder.tvPhotoCount = (TextView) extendView
				.findViewById(R.id.tv_photo_count);

		detailsHolder.layoutFooter = (RelativeLayout) extendView
				.findViewById(R.id.layout_footer);
		detailsHolder.layoutListData = (RelativeLayout) extendView
				.findViewById(R.id.jobspace_list_data);

		detailsHolder.tvTitle = (TextView) extendView.findViewById(R.id.tv_article_title);
		detailsHolder.tvSchool = (TextView) extendView.findViewById(R.id.tv_article_from_name);
		detailsHolder.tvCompany = (TextView) extendView.findViewById(R.id.tv_article_company);
		detailsHolder.tvLocation = (TextView) extendView.findViewById(R.id.tv_source);

		detailsHolder.ivHotMark = (ImageView) extendView.findViewById(R.id.iv_hotmark);

		detailsHolder.ivHotMark.setVisibility(View.VISIBLE);
		detailsHolder.layoutListData.setVisibility(View.VISIBLE);
		detailsHolder.ivAvatar.setVisibility(View.VISIBLE);
		detailsHolder.tvDetailsTitle.setVisibility(View.INVISIBLE);
		extendView.setTag(detailsHolder);
		return extendView;
	}

	/**
	 * Returns null for any index outside items rather than throwing. The cast assumes every
	 * element of the vector is a NewsModel.
	 */
	private NewsModel getNewsItem(int idx) {
		if (idx >= 0 && idx < items.size()) {
			return (NewsModel) items.get(idx);
		} else {
			return null;
		}
	}

	/**
	 * Binds the compact row used for view types 1, 4, 5, 6 and 7. The title/summary line split
	 * depends on how wide the title text measures.
	 */
	private View bindBriefView(int position, View convertView, ViewGroup parent) {
		NewsSimpleViewHolder briefHolder = null;
		if (convertView == null || convertView.getTag() == null) {
			convertView = getInflater().inflate(R.layout.listitem_new_line,
					null);
			briefHolder = new NewsSimpleViewHolder(this);
			briefHolder.ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
			briefHolder.tvExp = (TextView) convertView.findViewById(R.id.tv_exp);
			briefHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
			briefHolder.tvSummary = (TextView) convertView.findViewById(R.id.tv_alias);
			briefHolder.tvSource = (TextView) convertView.findViewById(R.id.tv_from);
			briefHolder.tvComment = (TextView) convertView
					.findViewById(R.id.tv_finish);
			convertView.setTag(briefHolder);

		} else {
			briefHolder = (NewsSimpleViewHolder) convertView.getTag();
		}
		// As in inflateArticleView, the holder is ready before this check, so the returned view is
		// reusable even when unbound.
		if (position < 0 || position >= items.size()) {
			return convertView;
		}

		NewsModel newsItem = getNewsItem(position);
		// Unlike bindDefaultView, there is no empty-URL fallback here. What shows for a missing
		// picurl depends on the newsImageOptions configuration.
		ImageLoader.getInstance().displayImage(newsItem.picurl, briefHolder.ivImage,
				MyApplication.getInstance().newsImageOptions);
		briefHolder.tvExp.setVisibility(View.VISIBLE);
		briefHolder.tvTitle.setText(newsItem.title);
		// Only a non-empty summary triggers the width measurement. With no summary, the title
		// always gets two lines.
		if (newsItem.summary != null && newsItem.summary.length() != 0) {
			briefHolder.tvSummary.setText(newsItem.summary);
			briefHolder.tvSummary.setVisibility(View.VISIBLE);
			Resources res = getContext().getResources();
			int textViewWidth = 0;
			int spaceWidth = res
					.getDimensionPixelSize(R.dimen.d_space_between_left_item_and_right_item);
			int spaceLeftWidth = res
					.getDimensionPixelSize(R.dimen.d_list_item_image_width);
			int spaceRightWidth = res
					.getDimensionPixelSize(R.dimen.d_space_between_left_item_and_right_item);
			int spaceFrame = res.getDimensionPixelSize(R.dimen.d_common_left_left_padding)
					* 2;
			// width left for the title text; a wider title gets two lines and the summary one
			textViewWidth = ActivityWelcome.screenWidth - spaceWidth - spaceLeftWidth - spaceRightWidth - spaceFrame;
			// Worked example: a 1080 px screen, a 20 px gap on each side of the text, a 200 px
			// image and 30 px frame padding leave 1080-20-200-20-60 = 780 px. A title measuring
			// 900 px then gets two lines and the summary one.
			if (CommonUtils.measureTextWidth(briefHolder.tvTitle) > textViewWidth) {
				briefHolder.tvTitle.setMaxLines(2);
				briefHolder.tvSummary.setMaxLines(1);
			} else {
				briefHolder.tvTitle.setMaxLines(1);
				briefHolder.tvSummary.setMaxLines(2);
			}
		} else {
			// The summary is cleared and made INVISIBLE rather than GONE, so the row keeps its
			// height. The max-line counts are reset because a recycled view may carry the other
			// split.
			briefHolder.tvSummary.setText("");
			briefHolder.tvSummary.setVisibility(View.INVISIBLE);
			briefHolder.tvTitle.setMaxLines(2);
			briefHolder.tvSummary.setMaxLines(1);
		}
		// Both labels are plain concatenations, so a null source or hint prints as the text
		// "null".
		briefHolder.tvSource.setText("来自  " + newsItem.source);
		briefHolder.tvComment.setText("评论  " + newsItem.hint);
		return convertView;
	}

	/**
	 * Binds the post row (view type 3): avatar, title, text or link block, location, school and
	 * graduation status, work line, link card, like count and state, and click handlers.
	 */
	private View bindJobView(int position, View convertView, ViewGroup parent) {
		NewsDetailViewHolder holder = null;
		// A tagged view is reused only when its tag is a ListItemHolder; any other tag causes a
		// fresh inflate through inflateExtendedView.
		if (convertView != null && convertView.getTag() != null) {
			if (convertView.getTag() instanceof ListItemHolder)
			{
				holder = (NewsDetailViewHolder) convertView.getTag();
			} else {
				holder = new NewsDetailViewHolder(this);
				convertView = inflateExtendedView(holder);
			}
		} else {
			holder = new NewsDetailViewHolder(this);
			convertView = inflateExtendedView(holder);

		}
		NewsModel newsItem = getNewsItem(position);

		if (newsItem.title != null && !newsItem.title.equals("")) {
			if (holder.tvTitle != null) {
				holder.tvTitle.setText(newsItem.title);
			}
		} else {
			holder.tvTitle.setText("");
		}

		// distype decides which blocks show. "01" shows text only, "04" shows the link card only,
		// and "05" shows both. Any other code leaves whatever visibility the recycled view already
		// had.
		if (newsItem.distype.equals("01")) { // 图文详情
			holder.layoutLink.setVisibility(View.GONE);
			holder.tvContent.setVisibility(View.VISIBLE);
		} else if (newsItem.distype.equals("04")) { // 链接详情
			holder.layoutLink.setVisibility(View.VISIBLE);
			holder.tvContent.setVisibility(View.GONE);
		} else if (newsItem.distype.equals("05")) { // 点赞链接
			holder.layoutLink.setVisibility(View.VISIBLE);
			holder.tvContent.setVisibility(View.VISIBLE);
		}
		// An empty picurl is replaced in the record itself, so the record keeps this placeholder
		// string for every later bind and for any other reader of the vector.
		if (newsItem.picurl.isEmpty()) {
			String picurl = "无头像";
			newsItem.picurl = picurl;
		}
		ImageLoader.getInstance().displayImage(newsItem.picurl, (holder.ivAvatar),
				MyApplication.getInstance().delayedOptions, null);

		// The summary check runs after the distype check and can hide tvContent again. For
		// example, distype "01" with an empty summary ends up with no text block.
		if (newsItem.summary != null && !newsItem.summary.equals("")) {
			if (holder.tvContent != null) {
				holder.tvContent.setVisibility(View.VISIBLE);
				holder.tvContent.setText(newsItem.summary);
			}
		} else {
			holder.tvContent.setVisibility(View.GONE);
		}
		// The location code is turned into a region name by SchoolRegionLookup. An empty or null
		// code hides the label.
		if (newsItem.location != null && !newsItem.location.isEmpty()) {
			holder.tvLocation.setVisibility(View.VISIBLE);
			holder.tvLocation.setText(SchoolRegionLookup
					.getRegionName(newsItem.location));
		} else {
			holder.tvLocation.setVisibility(View.GONE);
		}
		// The toggle instance is not stored. It receives the shared checkedStates vector, this
		// row's position and the two text views, so any expanded or collapsed state it keeps goes
		// into that vector.
		new ExpandableTextToggle(checkedStates,position,holder.tvContent,holder.tvToggle,new NewsFollowListener(this));
		// A non-empty school with an empty gradate shows just the school. Otherwise gradate must
		// parse as an integer year for the status text.
		if (newsItem.school != null && !newsItem.school.equals("")) {
			holder.tvSchool.setVisibility(View.VISIBLE);
			if (newsItem.school != null && !newsItem.school.equals("") && newsItem.gradate.equals("")) {
				holder.tvSchool.setText(newsItem.school);
			} else {
				// The current year and month are read from a "yyyy-MM" string. A gradate earlier
				// than this year gives "<school> | <gradate>年毕业". A gradate equal to this year
				// gives the same label from month 8 on and "在校" through month 7. A later gradate
				// gives "在校".
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
				Date date = new Date();
				String a = sdf.format(date);
				int year = Integer.parseInt(a.substring(0, 4));
				int month = Integer.parseInt(a.substring(5, 7));
				int gradate = Integer.parseInt(newsItem.gradate);
				if (year > gradate) {
					holder.tvSchool.setText(newsItem.school + " | " + newsItem.gradate + "年毕业");
				} else if (year == gradate){
					if (month > 7) {
						holder.tvSchool.setText(newsItem.school + " | " + newsItem.gradate + "年毕业");
					} else
						holder.tvSchool.setText(newsItem.school + " | " + "在校");
				} else
					holder.tvSchool.setText(newsItem.school + " | " + "在校");
			}
		} else {
			holder.tvSchool.setVisibility(View.GONE);
		}
		String industry, job, company;
		// Industry comes from the record's text if present. If the text is empty and an industry
		// code exists, the name is looked up in dictionary 11. Job works the same way with
		// dictionary 12, and company is taken as it is.
		if (newsItem.industry.equals("") && newsItem.industrytype.equals("")) {
			industry = "";
		} else if(newsItem.industry.equals("") && !newsItem. industrytype.equals("")){
			industry = DictionaryManager.getInstance().getDictionary(11).getNameByCode(newsItem.industrytype);
		}else{
			industry = newsItem.industry;
		}
		if (newsItem.company.equals("")) {
			company = "";
		} else {
			company = newsItem.company;
		}
		if (newsItem.job.equals("") && newsItem.jobtype.equals("")) {
			job = "";
		} else if(newsItem.job.equals("") && !newsItem.jobtype.equals("")){
			job = DictionaryManager.getInstance().getDictionary(12).getNameByCode(newsItem.jobtype);
		}else{
			job = newsItem.job;
		}
		if ((industry.equals("")) && (company.equals("")) && (job.equals(""))) {
			holder.tvCompany.setVisibility(View.GONE);
		} else if ((!industry.equals("")) && (!company.equals(""))
				&& (!job.equals(""))) {
			holder.tvCompany.setVisibility(View.VISIBLE);
			holder.tvCompany.setText(company + " | " + job);
		} else if ((!industry.equals(""))
				&& (company.equals("") && (!job.equals("")))) {
			holder.tvCompany.setVisibility(View.VISIBLE);
			holder.tvCompany.setText(industry + " | " + job);
		} else if ((!industry.equals("")) && (!company.equals(""))
				&& (job.equals(""))) {
			holder.tvCompany.setVisibility(View.VISIBLE);
			holder.tvCompany.setText(industry + " | " + company);
		} else if (industry.equals("") && (!company.equals(""))
				&& (!job.equals(""))) {
			holder.tvCompany.setVisibility(View.VISIBLE);
			holder.tvCompany.setText(company + " | " + job);
		} else if (!industry.equals("") && company.equals("") && job.equals("")) {
			holder.tvCompany.setVisibility(View.VISIBLE);
			holder.tvCompany.setText(industry);
		} else if (industry.equals("") && !company.equals("") && job.equals("")) {
			holder.tvCompany.setVisibility(View.VISIBLE);
			holder.tvCompany.setText(company);
		} else if (industry.equals("") && company.equals("") && !job.equals("")) {
			holder.tvCompany.setVisibility(View.VISIBLE);
			holder.tvCompany.setText(job);
		}
		// The link title is set whatever the distype, even when the link card itself is hidden.
		holder.tvLinkTitle.setText(newsItem.linktitle);
		// 显示链接图标
		if (newsItem.linkpicurl == null || newsItem.linkpicurl.equals("")) {
			holder.ivLinkIcon.setImageResource(R.drawable.ic_helagelogo_dark);
		} else {
			ImageLoader.getInstance().displayImage(newsItem.linkpicurl, holder.ivLinkIcon,
					MyApplication.getInstance().placeholderOptions);
		}
		// 设置点赞数
		if (newsItem.praisecnt < 1000) {
			holder.likeCount.setText(newsItem.praisecnt + "");
		} else {
			// Counts of 1000 or more are capped at the text "999". For example, 1500 shows "999",
			// and so does a real count of 999.
			holder.likeCount.setText("999");
		}
		// 链接跳转
		holder.layoutFooter.setOnClickListener(new NewsLinkClickListener(this, newsItem));

		// 点赞
		if (this.favoriteHelper.isFavorite(newsItem.sfrm, newsItem.sid)) {
			holder.likeStateIcon.setImageResource(R.drawable.like_icon_highlight);
		} else {

			holder.likeStateIcon.setImageResource(R.drawable.like_icon);
		}
		// The praise listener gets the record, the holder and the position, so it can update this
		// row's like views after a click.
		holder.likeStateIcon.setOnClickListener(new NewsPraiseClickListener(this, newsItem,
				holder, position));
		holder.ivAvatar.setOnClickListener(new NewsDetailRetryListener(this, newsItem));
		return convertView;
	}

	/**
	 * Binds the photo row (view type 2). It has the same header, school and work logic as
	 * bindJobView, plus up to three photo thumbnails from contentpicurl and a total-count label.
	 */
	private View bindPhotoView(int position, View convertView, ViewGroup parent) {
		NewsDetailViewHolder holder = null;
		// Here a ListItemHolder tag leads to a fresh inflate, and any other tag is cast and
		// reused. This is the reverse of the branch in bindJobView.
		if (convertView != null && convertView.getTag() != null) {
			if (convertView.getTag() instanceof ListItemHolder)
			{
				holder = new NewsDetailViewHolder(this);
				convertView = inflateArticleView(holder);
			} else {
				holder = (NewsDetailViewHolder) convertView.getTag();
			}
		} else {
			holder = new NewsDetailViewHolder(this);
			convertView = inflateArticleView(holder);
		}
		NewsModel newsItem = getNewsItem(position);
		// String.split drops trailing empty parts, so "a,b," gives 2 entries. An empty string
		// gives a single empty entry, which the photo block below treats as no photos.
		String[] content_url =  newsItem.contentpicurl.split(",");
		if (newsItem.title != null && !newsItem.title.equals("")) {
			if (holder.tvTitle != null) {
				holder.tvTitle.setText(newsItem.title);
			}
		} else {
			holder.tvTitle.setText("");
		}

		if (newsItem.picurl.isEmpty()) {
			String picurl = "无头像";
			newsItem.picurl = picurl;
		}
		ImageLoader.getInstance().displayImage(newsItem.picurl, holder.ivAvatar,
				MyApplication.getInstance().delayedOptions, null);

		// Besides needing a non-empty summary, text is hidden for distype "02" and "04" even when
		// a summary exists.
		if (newsItem.summary != null && !newsItem.summary.equals("") && !newsItem.distype.equals("02") && !newsItem.distype.equals("04")) {
			holder.tvContent.setVisibility(View.VISIBLE);
			holder.tvContent.setText(newsItem.summary);
		} else {
			holder.tvContent.setVisibility(View.GONE);
		}
		if (newsItem.location != null && !newsItem.location.isEmpty()) {
			holder.tvLocation.setVisibility(View.VISIBLE);
			holder.tvLocation.setText(SchoolRegionLookup
					.getRegionName(newsItem.location));
		} else {
			holder.tvLocation.setVisibility(View.GONE);
		}
		// Same toggle setup as bindJobView, sharing the same checkedStates vector but with a
		// different listener class.
		new ExpandableTextToggle(checkedStates,position,holder.tvContent,holder.tvToggle,new NewsFollowStateListener(this));
		if (newsItem.school != null && !newsItem.school.equals("")) {
			holder.tvSchool.setVisibility(View.VISIBLE);
			if (newsItem.school != null && !newsItem.school.equals("") && newsItem.gradate.equals("")) {
				holder.tvSchool.setText(newsItem.school);
			} else {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
				Date date = new Date();
				String a = sdf.format(date);
				int year = Integer.parseInt(a.substring(0, 4));
				int month = Integer.parseInt(a.substring(5, 7));
				int gradate = Integer.parseInt(newsItem.gradate);
				if (year > gradate) {
					holder.tvSchool.setText(newsItem.school + " | " + newsItem.gradate + "年毕业");
				} else if (year == gradate){
					if (month > 7) {
						holder.tvSchool.setText(newsItem.school + " | " + newsItem.gradate + "年毕业");
					} else
						holder.tvSchool.setText(newsItem.school + " | " + "在校");
				} else
					holder.tvSchool.setText(newsItem.school + " | " + "在校");
			}
		} else {
			holder.tvSchool.setVisibility(View.GONE);
		}
		String industry, job, company;
		if (newsItem.industry.equals("") && newsItem.industrytype.equals("")) {
			industry = "";
		} else if(newsItem.industry.equals("") && !newsItem. industrytype.equals("")){
			industry = DictionaryManager.getInstance().getDictionary(11).getNameByCode(newsItem.industrytype);
		}else{
			industry = newsItem.industry;
		}
		if (newsItem.company.equals("")) {
			company = "";
		} else {
			company = newsItem.company;
		}
		if (newsItem.job.equals("") && newsItem.jobtype.equals("")) {
			job = "";
		} else if(newsItem.job.equals("") && !newsItem.jobtype.equals("")){
			job = DictionaryManager.getInstance().getDictionary(12).getNameByCode(newsItem.jobtype);
		}else{
			job = newsItem.job;
		}
		if ((industry.equals("")) && (company.equals("")) && (job.equals(""))) {
			holder.tvCompany.setVisibility(View.GONE);
		} else if ((!industry.equals("")) && (!company.equals(""))
				&& (!job.equals(""))) {
			holder.tvCompany.setVisibility(View.VISIBLE);
			holder.tvCompany.setText(company + " | " + job);
		} else if ((!industry.equals(""))
				&& (company.equals("") && (!job.equals("")))) {
			holder.tvCompany.setVisibility(View.VISIBLE);
			holder.tvCompany.setText(industry + " | " + job);
		} else if ((!industry.equals("")) && (!company.equals(""))
				&& (job.equals(""))) {
			holder.tvCompany.setVisibility(View.VISIBLE);
			holder.tvCompany.setText(industry + " | " +company);
		} else if (industry.equals("") && (!company.equals(""))
				&& (!job.equals(""))) {
			holder.tvCompany.setVisibility(View.VISIBLE);
			holder.tvCompany.setText(company + " | " + job);
		} else if (!industry.equals("") && company.equals("") && job.equals("")) {
			holder.tvCompany.setVisibility(View.VISIBLE);
			holder.tvCompany.setText(industry);
		} else if (industry.equals("") && !company.equals("")&& job.equals("") ) {
			holder.tvCompany.setVisibility(View.VISIBLE);
			holder.tvCompany.setText(company);
		} else if (industry.equals("") && company.equals("") && !job.equals("")) {
			holder.tvCompany.setVisibility(View.VISIBLE);
			holder.tvCompany.setText(job);
		}
		// One to three entries show that many thumbnails and leave the rest INVISIBLE. An empty
		// entry inside the list skips loading for its slot but still makes the slot visible.
		if (content_url.length == 0 || (content_url.length == 1 && content_url[0].isEmpty())) {
			holder.ivPhoto1.setVisibility(View.INVISIBLE);
			holder.ivPhoto2.setVisibility(View.INVISIBLE);
			holder.ivPhoto3.setVisibility(View.INVISIBLE);
			holder.tvPhotoCount.setVisibility(View.INVISIBLE);
		} else if (content_url.length == 1) {
			if (content_url[0] != null && !content_url[0].isEmpty())
				ImageLoader.getInstance().displayImage(content_url[0], holder.ivPhoto1,
						MyApplication.getInstance().avatarOptions);
			holder.ivPhoto1.setVisibility(View.VISIBLE);
			holder.ivPhoto2.setVisibility(View.INVISIBLE);
			holder.ivPhoto3.setVisibility(View.INVISIBLE);
			holder.tvPhotoCount.setVisibility(View.INVISIBLE);
		} else if (content_url.length == 2) {
			if (content_url[0] != null && !content_url[0].isEmpty())
				ImageLoader.getInstance().displayImage(content_url[0], holder.ivPhoto1,
						MyApplication.getInstance().avatarOptions);
			if (content_url[1] != null && !content_url[1].isEmpty())
				ImageLoader.getInstance().displayImage(content_url[1], holder.ivPhoto2,
						MyApplication.getInstance().avatarOptions);
			holder.ivPhoto1.setVisibility(View.VISIBLE);
			holder.ivPhoto2.setVisibility(View.VISIBLE);
			holder.ivPhoto3.setVisibility(View.INVISIBLE);
			holder.tvPhotoCount.setVisibility(View.INVISIBLE);
		} else if (content_url.length ==3) {
			if (content_url[0] != null && !content_url[0].isEmpty())
				ImageLoader.getInstance().displayImage(content_url[0], holder.ivPhoto1,
						MyApplication.getInstance().avatarOptions);
			if (content_url[1] != null && !content_url[1].isEmpty())
				ImageLoader.getInstance().displayImage(content_url[1], holder.ivPhoto2,
						MyApplication.getInstance().avatarOptions);
			if (content_url[2] != null && !content_url[2].isEmpty())
				ImageLoader.getInstance().displayImage(content_url[2], holder.ivPhoto3,
						MyApplication.getInstance().avatarOptions);
			holder.ivPhoto1.setVisibility(View.VISIBLE);
			holder.ivPhoto2.setVisibility(View.VISIBLE);
			holder.ivPhoto3.setVisibility(View.VISIBLE);
			holder.tvPhotoCount.setVisibility(View.INVISIBLE);
		} else if (content_url.length > 3) {
			// Beyond three entries only the first three load, using rgbOptions instead of
			// avatarOptions.
			if (content_url[0] != null && !content_url[0].isEmpty())
				ImageLoader.getInstance().displayImage(content_url[0], holder.ivPhoto1,
						MyApplication.getInstance().rgbOptions);
			if (content_url[1] != null && !content_url[1].isEmpty())
				ImageLoader.getInstance().displayImage(content_url[1], holder.ivPhoto2,
						MyApplication.getInstance().rgbOptions);
			if (content_url[2] != null && !content_url[2].isEmpty())
				ImageLoader.getInstance().displayImage(content_url[2], holder.ivPhoto3,
						MyApplication.getInstance().rgbOptions);
			holder.ivPhoto1.setVisibility(View.VISIBLE);
			holder.ivPhoto2.setVisibility(View.VISIBLE);
			holder.ivPhoto3.setVisibility(View.VISIBLE);
			holder.tvPhotoCount.setVisibility(View.VISIBLE);
			// The count is the full entry count. For example "a,b,c,d,e" shows three thumbnails
			// and "共5张".
			holder.tvPhotoCount.setText("共" + content_url.length + "张");
		}
		
		// 设置点赞数
		if (newsItem.praisecnt < 1000) {
			holder.likeCount.setText(newsItem.praisecnt + "");
		} else {
			holder.likeCount.setText("999");
		}
		// Unlike bindJobView, the footer listener here gets the row position rather than the
		// record.
		holder.layoutFooter.setOnClickListener(new NewsItemClickListener(this, position));

		// 点赞
		if (this.favoriteHelper.isFavorite(newsItem.sfrm, newsItem.sid)) {
			holder.likeStateIcon.setImageResource(R.drawable.like_icon_highlight);
		} else {
			holder.likeStateIcon.setImageResource(R.drawable.like_icon);
		}
		holder.likeStateIcon.setOnClickListener(new NewsLikeClickListener(this, newsItem,
				holder, position));
		holder.ivAvatar.setOnClickListener(new NewsDetailClickListener(this, newsItem));
		return convertView;

	}

	/**
	 * Maps a record to a row type. sfrm "14" gives 8. sfrm "02" gives 3 for distype 01/04/05 and 2
	 * for 02/03. sfrm "04" gives 5. Anything else, including an unknown distype under "02" or an
	 * out-of-range position, gives 0.
	 */
	@Override
	int getViewType(int position) {
		if (position >= 0 && position < items.size()) {
			NewsModel item = getNewsItem(position);
			if (item.sfrm.equals("14"))
				return 8;
			else if (item.sfrm.equals("02")) {
				if (item.distype.equals("01")) { // 图文详情
					return 3;
				} else if (item.distype.equals("02")) {
					return 2;
				} else if (item.distype.equals("03")) {
					return 2;
				} else if (item.distype.equals("04")) { // 链接详情
					return 3;
				} else if (item.distype.equals("05")) { // 点赞链接
					return 3;
				}
			} else if (item.sfrm.equals("04"))
				return 5;
		}
		return 0;
	}

	/**
	 * Sends the type to its bind method. Types 1, 4, 5, 6 and 7 all share bindBriefView. An
	 * out-of-range position or an unknown type returns the given convertView unchanged, which may
	 * be null.
	 */
	@Override
	View createItemView(int position, View convertView, ViewGroup parent,
			int viewType) {
		if (position < 0 || position >= items.size()) {
			return convertView;
		} else {
			switch (viewType) {
			case 0:
				convertView = inflateArticleView(position, convertView, parent);
				break;
			case 1:
				convertView = bindBriefView(position, convertView, parent);
				break;
			case 2:
				convertView = bindPhotoView(position, convertView, parent);
				break;
			case 3:
				convertView = bindJobView(position, convertView, parent);
				break;
			case 4:
				convertView = bindBriefView(position, convertView, parent);
				break;
			case 5:
				convertView = bindBriefView(position, convertView, parent);
				break;
			case 6:
				convertView = bindBriefView(position, convertView, parent);
				break;
			case 7:
				convertView = bindBriefView(position, convertView, parent);
				break;
			case 8:
				convertView = bindDefaultView(position, convertView, parent);
				break;
			default:
				break;
			}
			return convertView;
		}
	}

	/**
	 * Must exceed the largest type number. getViewType returns at most 8, so 9 types cover 0
	 * through 8.
	 */
	@Override
	int getLayoutTypeCount() {
		return 9;
	}

	/**
	 * Only forwards to the superclass; the holders are refilled on the next bind.
	 */
	@Override
	public void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
	}

	/**
	 * Starts empty. setCheckedStates replaces it with the caller's vector itself, so later toggles
	 * in the rows write into the caller's vector.
	 */
	private Vector<Boolean> checkedStates = new Vector<Boolean>();
	/**
	 * Swaps the reference without copying it or refreshing the list. Rows already on screen keep
	 * the toggles built with the old vector until they are bound again.
	 */
	public void setCheckedStates(Vector<Boolean> checkedStates) {
		this.checkedStates = checkedStates;
	}
}
