/*
 * Binds a list of shares to five row layouts chosen by each share's distype. getViewType picks a
 * type, createItemView sends the call to one of five builders, and each builder inflates or reuses
 * a row, fills it through bindViews and bindCommon, and attaches fresh listeners. Those listener
 * classes call back into the adapter through package-private members: activity, openDetail,
 * shareItem, confirmCancelLike, itemActionHandler and itemRemover. Rows with expandable text share
 * the likedStates vector through ExpandableTextToggle, and shareItem opens a share panel whose
 * image prepareShareImage copies once from assets to external storage.
 */
package com.brarerio.android.colleague.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.widget.MyGridView;
import com.brarerio.android.colleague.data.ExpandableTextToggle;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.callback.PositionCallback;
import com.brarerio.android.colleague.callback.DeleteCallback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

public class ShareListAdapter2 extends JsonListAdapter {
	/**
	 * Host activity, package-private because the row listeners use it to start activities, show
	 * toasts and reach the clipboard.
	 */
	Activity activity;

	/**
	 * The same Vector handed to the base class, kept by reference; getCount and the builders read
	 * it live, and each builder casts its entries to ShareModel.
	 */
	private Vector<JSONModel> shares = null;
	/**
	 * Receives the praise and cancelPraise requests coming from the badge listeners.
	 */
	PositionCallback itemActionHandler;
	/**
	 * Receives delete requests, carrying a row position, from the five delete listeners.
	 */
	DeleteCallback itemRemover ;
	/**
	 * Per-position state shared with every row's ExpandableTextToggle; setLikedStates replaces it
	 * and each bind passes the current vector to the toggle again.
	 */
	private Vector<Boolean> likedStates = new Vector<Boolean>();
	private boolean allowLike;


	@Override
	int getLayoutTypeCount() {
		// One layout per case of createItemView; keep this in step with the values getViewType can
		// return, 0 to 4.
		return 5;
	}

	/**
	 * Stores the callbacks that the listener classes reach through package-private fields.
	 */
	public ShareListAdapter2(Activity activity, Vector<JSONModel> shares,
			PositionCallback handler,
			boolean allowLike,DeleteCallback remover) {
		super(activity, shares);
		this.activity = activity;
		this.shares = shares;
		this.itemActionHandler = handler;
		this.allowLike = allowLike;
		this.itemRemover = remover ;
	}

	/**
	 * Builds a plain text row, view type 0. A new row is inflated and its views cached in a
	 * SpaceViewHolder stored as the tag, while a recycled row reuses that holder, so convertView
	 * must come from this same layout. All steps after the branch run on every bind because a
	 * recycled row still shows the previous share's text, visibility and listeners.
	 */
	private View createShareView(int position, View convertView,
			ViewGroup parent) {
		SpaceViewHolder holder;
		final ShareModel model = (ShareModel) shares.get(position);
		if (null == convertView) {
			holder = new SpaceViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.layout_other_share_list_item, null);
			bindViews(holder, convertView);

			holder.countView = (TextView) convertView
					.findViewById(R.id.view_more_text);
			holder.replyView = (TextView) convertView
					.findViewById(R.id.view_less_text);
			holder.headerLayout = (RelativeLayout) convertView
					.findViewById(R.id.top_layout);
			holder.footerLayout = (LinearLayout) convertView
					.findViewById(R.id.bottom_layout);

			// The position given here only serves the first bind; bind below re-targets the toggle
			// to the current row on every call.
			holder.expandHelper = new ExpandableTextToggle(likedStates,
					position, holder.countView, holder.replyView, null);

			convertView.setTag(holder);
		} else {
			holder = (SpaceViewHolder) convertView.getTag();
		}
		
		setTopMargin(holder.headerLayout);
		
		bindCommon(holder, model);

		holder.countView.setText(model.getContenttext());

		// Delete appears only on the viewer's own shares: the poster's userid is compared with the
		// signed-in user's id, and the view is hidden otherwise.
		if (model.getUserid().equals(
				CurrentUser.getInstance().getUser().getUserid())) {
			holder.salaryView.setVisibility(View.VISIBLE);
			holder.salaryView.setOnClickListener(new DeleteItemListener(this,position));
		} else {
			holder.salaryView.setVisibility(View.GONE);
		}
		
		// A new listener on each bind makes a recycled row's footer open the share it now shows.
		holder.footerLayout.setOnClickListener(new OpenDetailListener(this,model));
		
		// Re-targets the toggle to this position and to the current likedStates, which
		// setLikedStates may have replaced since the row was created.
		holder.expandHelper.bind(likedStates, position, holder.countView,
				holder.replyView, null);

		return convertView;
	}

	/**
	 * Sets a 15dp top margin on the header, converted to pixels for the screen: at density 2.0,
	 * 15dp gives 30px. The cast requires the header's parent to be a LinearLayout; other params
	 * would throw ClassCastException.
	 */
	private void setTopMargin(View layout) {
		int padding = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 15, activity.getResources()
						.getDisplayMetrics());
		LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) layout
				.getLayoutParams());
		// Left, right and bottom margins are kept, and only the top one changes.
		layoutParams.setMargins(layoutParams.leftMargin, padding,
				layoutParams.rightMargin, layoutParams.bottomMargin);
	}

	/**
	 * Finds the views every layout shares and stores them in the holder, after which each builder
	 * adds its own layout-specific views. Every layout passed here must contain these ids, since
	 * findViewById returns null for a missing one and bindCommon calls methods on all of them.
	 */
	private void bindViews(SpaceViewHolder holder, View convertView) {
		holder.avatarView = (ImageView) convertView
				.findViewById(R.id.other_share_avatar);
		holder.nameView = (TextView) convertView
				.findViewById(R.id.other_share_name);
		holder.timeView = (TextView) convertView
				.findViewById(R.id.other_share_time);
		holder.contentView = (TextView) convertView
				.findViewById(R.id.other_share_content);
		holder.tagView = (TextView) convertView
				.findViewById(R.id.other_share_tag);
		holder.dateView = (TextView) convertView
				.findViewById(R.id.colleagues_share_text_date);
		holder.bottomLayout = (RelativeLayout) convertView
				.findViewById(R.id.score_layout);
		holder.titleView = (TextView) convertView
				.findViewById(R.id.colleagues_share_text_date_float);
		holder.jobView = (TextView) convertView
				.findViewById(R.id.colleagues_share_text_job);
		holder.companyView = (TextView) convertView
				.findViewById(R.id.collegues_share_text_company);
		holder.locationView = (TextView) convertView
				.findViewById(R.id.collegues_share_text_location);

		holder.logoView = (ImageView) convertView
				.findViewById(R.id.colleagues_share_logo);
		holder.photoView = (ImageView) convertView
				.findViewById(R.id.colleagues_share_photo);
		holder.badgeView = (ImageView) convertView
				.findViewById(R.id.colleagues_share_badge);
		holder.salaryView = (TextView) convertView
				.findViewById(R.id.colleagues_share_text_salary);
	}

	/**
	 * Fills what all five layouts share on every bind: counts, date labels, click listeners and
	 * the praise badge.
	 */
	private void bindCommon(SpaceViewHolder holder, ShareModel model) {

		holder.bottomLayout.setVisibility(View.GONE);
		// The job, company and location views show the repost, comment and praise counts.
		// Concatenating with a string literal turns each count into text, so setText(CharSequence)
		// is chosen; an int passed directly would select setText(int), which treats the number as
		// a string resource id.
		holder.jobView.setText(model.getRepostcnt() + "");
		holder.companyView.setText(model.getCommentcnt() + "");
		holder.locationView.setText(model.getPraisecnt() + "");

		holder.dateView.setVisibility(View.VISIBLE);
		holder.dateView.setText(CommonUtils.formatDayLabel(model
				.getCreatedate()));
		// An empty month label hides the title view, and any other label is shown in it; both
		// branches set visibility because the row may be recycled from one in the other state.
		String month = CommonUtils.formatYearMonth(model.getCreatedate());
		if (month.equals("")) {
			holder.titleView.setVisibility(View.GONE);
		} else {
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(month);
		}
		
		// Avatar clicks go to ItemActionListener2, which opens the poster's space screen.
		holder.avatarView.setOnClickListener(new ItemActionListener2(this,holder, model));

		bindClickListeners(holder,model);

		// The badge icon is reset from the stored praise state on every bind, so a recycled row
		// does not keep another share's icon.
		if (AppConfig.isPraised(activity, model.getUserid(), model.getNewid())) {
			holder.badgeView
					.setImageResource(R.drawable.space_score_icon_active);
		} else {
			holder.badgeView.setImageResource(R.drawable.space_score_icon);
		}
	}

	/**
	 * Makes a touch on empty grid space open the detail screen; both grid layouts use it.
	 */
	private void bindGridTouch(MyGridView grid,ShareModel model) {
		 grid.setOnTouchBlankPositionListener(new BlankTouchListener(this,model));
	}

	/**
	 * Builds a picture row, view type 1: a grid of the share's images, with one description per
	 * image, plus the common header and footer.
	 */
	private View createPicView(int position, View convertView, ViewGroup parent) {

		SpaceViewHolder holder = new SpaceViewHolder();
		ShareModel model = (ShareModel) shares.get(position);

		String[] picUrls;

		// Image URLs arrive as one comma-separated string: "a.jpg,b.jpg" splits into two entries.
		picUrls = model.getContentpicurl().split(",");
		String[] picDescs = null;
		// Descriptions arrive as JSON array text with one element per image, so ["first","second"]
		// gives two strings. If the text is not a JSON array, the error is printed, picDescs stays
		// null and null goes on to the grid adapter.
		try {
			JSONArray array = new JSONArray(model.getContentpicdescrip());
			picDescs = new String[array.length()];

			if (array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					if ("".equals(array.getString(i))) {
						picDescs[i] = "";
					} else {
						picDescs[i] = array.getString(i);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Same holder caching as the other builders, with the picture grid and this layout's
		// footer, bottom_layout2, added.
		if (null == convertView) {
			holder = new SpaceViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.layout_other_share_list_pic_item, null);
			bindViews(holder, convertView);

			holder.picGrid = (MyGridView) convertView
					.findViewById(R.id.other_share_pic);
			holder.footerLayout = (LinearLayout) convertView
					.findViewById(R.id.bottom_layout2);
			holder.headerLayout = (RelativeLayout) convertView
					.findViewById(R.id.top_layout);

			convertView.setTag(holder);
		} else {
			holder = (SpaceViewHolder) convertView.getTag();
			((ShareImageAdapter) holder.picGrid.getAdapter()).setData(picUrls,
					picDescs);
		}
		// A new ShareImageAdapter is set on every bind with this share's URLs, descriptions and
		// model, so the grid shows the current share.
		ShareImageAdapter adapter = new ShareImageAdapter(activity, picUrls,
				picDescs, model.getNewid(), model.getCommentcnt(), model, true);

		holder.picGrid.setAdapter(adapter);

		setTopMargin(holder.headerLayout);
		
		bindCommon(holder, model);

		// Delete is shown only when the share belongs to the signed-in user.
		if (model.getUserid().equals(
				CurrentUser.getInstance().getUser().getUserid())) {
			holder.salaryView.setVisibility(View.VISIBLE);
			holder.salaryView.setOnClickListener(new DeleteItemButtonListener(this,position));
		} else {
			holder.salaryView.setVisibility(View.GONE);
		}
		
		holder.footerLayout.setOnClickListener(new OpenDetailButtonListener(this,model));
		
		// Blank grid space also opens the detail screen.
		bindGridTouch(holder.picGrid,model);
		
		return convertView;
	}
	
	/**
	 * Logo, photo and badge each get their own ItemActionListener2, which tells them apart by view
	 * id, so these ids must match the cases in its switch.
	 */
	private void bindClickListeners(SpaceViewHolder holder,ShareModel model) {
		holder.logoView.setOnClickListener(new ItemActionListener2(this,holder,model));
		
		holder.photoView.setOnClickListener(new ItemActionListener2(this,holder,model));
		
		holder.badgeView.setOnClickListener(new ItemActionListener2(this,holder,model));
	}

	/**
	 * Opens the detail screen for a share, passing its distype, content, ids, counts, picture URL
	 * and poster name as extras. Request code 100 sends any result back to the host activity's
	 * onActivityResult. The share id travels under "newsid" here, so the detail screen must read
	 * that key.
	 */
	final void openDetail(ShareModel model) {
		Intent intent = new Intent(activity, ActivityMainInfoDetailAll.class);

		intent.putExtra("distype", model.getDistype());

		intent.putExtra("contenttext", model.getContenttext());
		// type is always "01" here, whatever the share's distype.
		intent.putExtra("type", "01");
		intent.putExtra("url", model.getContenturl());
		intent.putExtra("newsid", model.getNewid());
		intent.putExtra("userid", model.getUserid());
		intent.putExtra("repostcnt", model.getRepostcnt());
		intent.putExtra("commentcnt", model.getCommentcnt());
		intent.putExtra("napicurl", model.getNapicurl());
		intent.putExtra("name", model.getName());
		activity.startActivityForResult(intent, 100);
	}

	/**
	 * Builds a link row, view type 2 (distype "04"): a link image and title view plus the common
	 * header and footer, with no expandable text or picture grid.
	 */
	private View createTitleView(int position, View convertView,
			ViewGroup parent) {
		SpaceViewHolder holder;

		ShareModel model = (ShareModel) shares.get(position);
		if (null == convertView) {
			holder = new SpaceViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.layout_other_share_list_pic_text_item, null);
			bindViews(holder, convertView);

			holder.linkImageView = (ImageView) convertView
					.findViewById(R.id.other_share_text_logo);
			holder.linkTitleView = (TextView) convertView
					.findViewById(R.id.other_share_text_photo);
			holder.headerLayout = (RelativeLayout) convertView
					.findViewById(R.id.top_layout);
			holder.footerLayout = (LinearLayout) convertView
					.findViewById(R.id.bottom_layout);

			convertView.setTag(holder);
		} else {
			holder = (SpaceViewHolder) convertView.getTag();
		}
		setTopMargin(holder.headerLayout);


		bindCommon(holder, model);

		// The share's title goes in the link title view.
		holder.linkTitleView.setText(model.getTitle());

		if (model.getUserid().equals(
				CurrentUser.getInstance().getUser().getUserid())) {
			holder.salaryView.setVisibility(View.VISIBLE);
			holder.salaryView.setOnClickListener(new DeleteItemTextListener(this,position));
		} else {
			holder.salaryView.setVisibility(View.GONE);
		}
		
		holder.footerLayout.setOnClickListener(new OpenDetailRowListener(this, model));

		return convertView;
	}

	/**
	 * Builds a picture-and-text row, view type 3 (distype "03"): the picture grid of createPicView
	 * plus expandable text, so both the grid data and the toggle are refreshed on every bind.
	 */
	private View createPicTextView(int position, View convertView,
			ViewGroup parent) {

		ShareModel model = (ShareModel) shares.get(position);

		String[] picUrls;

		// URL splitting and description parsing work as in createPicView; a description text that
		// fails to parse leaves picDescs null.
		picUrls = model.getContentpicurl().split(",");
		String[] picDescs = null;
		try {
			JSONArray array = new JSONArray(model.getContentpicdescrip());
			picDescs = new String[array.length()];

			if (array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					if ("".equals(array.getString(i))) {
						picDescs[i] = "";
					} else {
						picDescs[i] = array.getString(i);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		SpaceViewHolder holder;

		if (null == convertView) {
			holder = new SpaceViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.layout_other_share_pictext_item, null);
			bindViews(holder, convertView);
			holder.picGrid = (MyGridView) convertView
					.findViewById(R.id.other_share_pic);
			holder.countView = (TextView) convertView
					.findViewById(R.id.view_more_text);
			holder.replyView = (TextView) convertView
					.findViewById(R.id.view_less_text);
			holder.footerLayout = (LinearLayout) convertView
					.findViewById(R.id.bottom_layout2);
			holder.headerLayout = (RelativeLayout) convertView
					.findViewById(R.id.top_layout);

			// The toggle is created once per inflated row; bind below moves it to the current
			// position on each reuse.
			holder.expandHelper = new ExpandableTextToggle(likedStates,
					position, holder.countView, holder.replyView, null);

			convertView.setTag(holder);
		} else {
			holder = (SpaceViewHolder) convertView.getTag();
			((ShareImageAdapter) holder.picGrid.getAdapter()).setData(picUrls,
					picDescs);
		}
		// A new grid adapter on each bind keeps the grid on the current share's images.
		ShareImageAdapter adapter = new ShareImageAdapter(activity, picUrls,
				picDescs, model.getNewid(), model.getCommentcnt(), model, true);

		holder.picGrid.setAdapter(adapter);

		setTopMargin(holder.headerLayout);

		bindCommon(holder, model);

		holder.countView.setText(model.getContenttext());
		if (model.getUserid().equals(
				CurrentUser.getInstance().getUser().getUserid())) {
			holder.salaryView.setVisibility(View.VISIBLE);
			holder.salaryView.setOnClickListener(new DeleteItemRowListener(this,position));
		} else {
			holder.salaryView.setVisibility(View.GONE);
		}
		
		holder.footerLayout.setOnClickListener(new OpenDetailPicListener(this,model));
		
		// Re-targets the toggle to this position and to the current likedStates vector.
		holder.expandHelper.bind(likedStates, position, holder.countView,
				holder.replyView, null);
		
		// Blank grid space opens the detail screen, like the footer.
		bindGridTouch(holder.picGrid,model);

		return convertView;
	}

	// Copies the bundled share image to external storage on first use and returns its path.
	private String prepareShareImage() {
		// The target is a fixed file under external storage, so every share reuses the same copy
		// once it exists.
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + File.separator + "tsboss"
				+ File.separator + "share_to_weixin1.png";

		String dirPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + File.separator + "tsboss";
		// The folder is created first because createNewFile below throws IOException when the
		// parent directory is missing.
		File dir = new File(dirPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		File logoFile = new File(path);

		// Copies only when the file is missing; later calls return the path without touching the
		// assets.
		if (!logoFile.exists()) {
			try {
				logoFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

			AssetManager am = activity.getAssets();

			InputStream is;

			try {
				is = am.open("share_to_weixin1.png");

				BufferedInputStream bis = new BufferedInputStream(is);

				FileOutputStream fos = new FileOutputStream(logoFile);

				BufferedOutputStream bos = new BufferedOutputStream(fos);
				int len;
				// Copies in 2048-byte chunks: a 5000-byte asset is written as 2048, 2048 and 904
				// bytes, then read returns -1 and the loop ends.
				byte[] buff = new byte[2 * 1024];
				len = bis.read(buff);
				while (len > 0) {
					bos.write(buff, 0, len);

					len = bis.read(buff);
				}
				bos.flush();

				bis.close();
				bos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Errors are only printed, so the same path is returned whether or not the copy succeeded.
		return path;
	}

	/**
	 * Builds a text-and-link row, view type 4, used for every distype other than "01" to "04":
	 * expandable text, a link title and a footer taken from other_presenter_body.
	 */
	private View createTextPicView(int position, View convertView,
			ViewGroup parent) {
		SpaceViewHolder holder;
		ShareModel model = (ShareModel) shares.get(position);
		if (null == convertView) {
			holder = new SpaceViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.layout_other_share_pic_text_item, null);
			bindViews(holder, convertView);

			holder.countView = (TextView) convertView
					.findViewById(R.id.view_more_text);
			holder.replyView = (TextView) convertView
					.findViewById(R.id.view_less_text);
			holder.linkImageView = (ImageView) convertView
					.findViewById(R.id.other_share_text_logo);
			holder.linkTitleView = (TextView) convertView
					.findViewById(R.id.other_share_text_photo);
			// The footer here is other_presenter_body, so that view is what opens the detail
			// screen.
			holder.footerLayout = (LinearLayout) convertView
					.findViewById(R.id.other_presenter_body);
			holder.headerLayout = (RelativeLayout) convertView
					.findViewById(R.id.top_layout);

			holder.expandHelper = new ExpandableTextToggle(likedStates,
					position, holder.countView, holder.replyView, null);

			convertView.setTag(holder);
		} else {
			holder = (SpaceViewHolder) convertView.getTag();
		}

		setTopMargin(holder.headerLayout);

		bindCommon(holder, model);

		holder.countView.setText(model.getContenttext());

		holder.linkTitleView.setText(model.getTitle());

		// Delete is shown only when the share belongs to the signed-in user.
		if (model.getUserid().equals(
				CurrentUser.getInstance().getUser().getUserid())) {
			holder.salaryView.setVisibility(View.VISIBLE);
			holder.salaryView.setOnClickListener(new DeleteItemPicListener(this,position));
		} else {
			holder.salaryView.setVisibility(View.GONE);
		}
		
		holder.footerLayout.setOnClickListener(new OpenDetailContentListener(this,model));

		// Re-targets the toggle to this position and to the current likedStates vector.
		holder.expandHelper.bind(likedStates, position, holder.countView,
				holder.replyView, null);
		return convertView;
	}

	// Maps the share's distype to one of the five item layouts.
	@Override
	int getViewType(int position) {
		// The cast assumes every entry is a ShareModel.
		String type = ((ShareModel) shares.get(position)).getDistype();
		// For example "03" gives 3, handled by createPicTextView, and "04" gives 2, handled by
		// createTitleView; any other value, such as "05", falls through to 4.
		return type.equals("01") ? 0 : (type.equals("02") ? 1
				: (type.equals("03") ? 3 : (type.equals("04") ? 2 : 4)));
	}

	@Override
	public int getCount() {
		// Reads the shared Vector directly, so changes the caller makes to it show up in the
		// count.
		return shares.size();
	}

	@Override
	View createItemView(int position, View convertView, ViewGroup parent,
			int viewType) {
		View view = null;
		// Type 4 and any unexpected value both go to createTextPicView.
		switch (viewType) {
		case 0:
			view = createShareView(position, convertView, parent);
			break;
		case 1:
			view = createPicView(position, convertView, parent);
			break;
		case 2:
			view = createTitleView(position, convertView, parent);
			break;
		case 3:
			view = createPicTextView(position, convertView, parent);
			break;
		default:
			view = createTextPicView(position, convertView, parent);
			break;
		}
		return view;
	}

	/**
	 * Opens the ShareSDK one-click share panel for a share, with the title and a fixed suffix, the
	 * share text, the bundled image, the share's URL and an extra copy-link entry.
	 * prepareShareImage may do file I/O on the calling thread, which is the click handler when
	 * ItemActionListener2 calls this.
	 */
	public void shareItem(ShareModel model) {
		// The SDK is initialised before the OnekeyShare panel is built.
		ShareSDK.initSDK(activity);
		OnekeyShare oks = new OnekeyShare();

		oks.disableSSOWhenAuthorize();

		oks.setTitle(model.getTitle() + " -同学宝");

		oks.setText(model.getContenttext());

		String path = prepareShareImage();

		oks.setImagePath(path);

		oks.setUrl(model.getContenturl());

		Bitmap enableLogo = BitmapFactory.decodeResource(
				activity.getResources(), R.drawable.ic_share_link);
		String label = "复制链接";

		View.OnClickListener listener = new CopyLinkListener(this,model);

		// The same bitmap serves both icon arguments, and the label and CopyLinkListener make up
		// the copy-link entry.
		oks.setCustomerLogo(enableLogo, enableLogo, label, listener);
		// ShareCallback receives the share outcome for this model.
		oks.setCallback(new ShareCallback(this,model));

		oks.show(activity, model.getUserid(), model.getNewid());

	}

	/**
	 * Asks before undoing a praise: LikeCancelCallback resets the badge and cancels the praise,
	 * while CancelDialogCallback only closes the dialog. The holder is passed through so the
	 * callback updates the row that was clicked.
	 */
	public void confirmCancelLike(ShareModel model, SpaceViewHolder holder) {
		CommonUtils.showConfirmDialog(activity, null,
				"是否取消点赞？", true,true,new LikeCancelCallback(this,holder, model),
				new CancelDialogCallback(this));
	}

	/**
	 * Replaces the shared state vector; existing rows pick it up on their next bind, since each
	 * bind passes this field to the toggle.
	 */
	public void setLikedStates(Vector<Boolean> likedStates) {
		this.likedStates = likedStates;
	}

}
