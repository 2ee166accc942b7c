/*
 * Builds the rows of a list of shared posts. getViewType maps each item's distype to one of five
 * layouts, and createItemView sends the position to the matching builder. Each builder inflates a
 * row or reuses one through its tagged ShareViewHolder, fills the shared header and counters via
 * bindCommonData, and wires clicks to small listener classes in this package. Those listeners call
 * back into openDetail, share, confirmCancelPraise and cancelPraise, and they use the
 * package-visible fields activity, items2, shareActionListener and praiseCount. praiseStates is
 * handed to every ExpandableTextToggle the builders bind.
 */
package com.brarerio.android.colleague.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.callback.PositionCallback;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.ExpandableTextToggle;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.widget.MyGridView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

public class ShareListAdapter extends JsonListAdapter{

	/**
	 * Package-visible so the listener classes can start activities and show dialogs and toasts
	 * from it.
	 */
	Activity activity;
	/**
	 * The same vector object passed to the superclass constructor. getCount reads its size, and
	 * DeleteRequestCallback removes entries from it.
	 */
	Vector<JSONModel> items2;
	/**
	 * Receives praise and cancel-praise events, each with action code 2, from
	 * ItemActionClickListener and cancelPraise.
	 */
	PositionCallback shareActionListener;
	/**
	 * Per-position state handed to each ExpandableTextToggle. It is empty until setPraiseStates
	 * supplies a vector.
	 */
	private Vector<Boolean> praiseStates = new Vector<Boolean>();

	/**
	 * Avatar options: the image is cached in memory and on disk, EXIF orientation is honored,
	 * loading starts after a 200 ms delay, and the image is decoded as RGB_565, which uses two
	 * bytes per pixel instead of four.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
		.cacheOnDisk(true)
		.cacheInMemory(true)
		.considerExifParams(true)
		.delayBeforeLoading(200)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();

	public ShareListAdapter(Activity activity, Vector<JSONModel> items, PositionCallback shareActionListener)
	{
		super(activity, items);
		this.activity = activity;
		this.items2 = items;
		this.shareActionListener = shareActionListener;
	}


	/**
	 * Builds a text-only row (viewType 0). It inflates item_share and caches its views in a holder
	 * stored as the view's tag on first use, and reuses that tagged holder afterwards.
	 */
	private View buildTextItemView(final int position, View convertView, ViewGroup parent)
	{
		final ShareViewHolder holder;

		final ShareModel favoriteModel = (ShareModel)items2.get(position);

		if (convertView == null)
		{
			holder = new ShareViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_share, null);
			findItemViews(holder, convertView);
			holder.countText = (TextView) convertView.findViewById(R.id.tv_count);
			holder.numberText = (TextView) convertView.findViewById(R.id.tv_count_num);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_share_parent);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_intent);
			// The toggle starts with the position of the first item this view showed; the bind
			// call below retargets it on every later use.
			holder.imageAdapter = new ExpandableTextToggle(praiseStates, position, holder.countText, holder.numberText, null);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ShareViewHolder) (convertView.getTag());
			// Clears the previous avatar so a reused row does not show another poster's picture
			// while the new one loads.
			holder.photo.setImageDrawable(null);
		}

		bindCommonData(holder, favoriteModel);
		holder.countText.setText(favoriteModel.getContenttext());
		holder.layout.setOnClickListener(new OpenDetailClickListener(this, favoriteModel));
		delete(holder.tagFour, favoriteModel, position);

		holder.imageAdapter.bind(praiseStates, position, holder.countText, holder.numberText, null);
		return convertView;
	}

	/**
	 * Builds a picture-only row (viewType 1, distype "01" maps elsewhere; this is distype "02")
	 * with a grid of the item's images.
	 */
	private View buildPictureItemView(final int position, View convertView, ViewGroup parent)
	{
		new ShareViewHolder(this);
		final ShareViewHolder holder;
		final ShareModel favoriteModel = (ShareModel)items2.get(position);
		// contentpicurl is a comma-separated URL list, e.g. "a.jpg,b.jpg" gives two grid cells.
		final String picSource[] = favoriteModel.getContentpicurl().split(",");

		String s[] = null;
		try {
			// contentpicdescrip is parsed as a JSON array of captions, e.g. ["sea",""] gives
			// {"sea",""}. If it is not valid JSON, picDescrip stays null and the grid adapter
			// receives null.
			JSONArray array = new JSONArray(favoriteModel.getContentpicdescrip());
			s = new String[array.length()];
			if (array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					if ("".equals(array.getString(i))) {
						s[i] = "";
					} else {
						s[i] = array.getString(i);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String[] picDescrip = s;

		if (convertView == null) {
			holder = new ShareViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_picture, null);
			findItemViews(holder, convertView);
			holder.gridView = (MyGridView)convertView.findViewById(R.id.gv_picture);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_picture);
			convertView.setTag(holder);
		}
		else {
			holder = (ShareViewHolder) (convertView.getTag());
			ShareImageAdapter adapter = (ShareImageAdapter) holder.gridView.getAdapter();
			adapter.setData(picSource, picDescrip);
		}

		// A new ShareImageAdapter is set on every bind, so the grid shows this item's pictures
		// even on a reused row.
		final ShareImageAdapter imageAdapter = new ShareImageAdapter(activity, picSource, picDescrip, favoriteModel.getNewid(),
				favoriteModel.getCommentcnt(), favoriteModel, true);
		holder.gridView.setAdapter(imageAdapter);

		bindCommonData(holder, favoriteModel);
		holder.layout.setOnClickListener(new GridOpenClickListener(this, favoriteModel));
		delete(holder.tagFour, favoriteModel, position);
		bindGridTouch(holder.gridView, favoriteModel);
		return convertView;
	}

	/**
	 * Builds a picture-and-text row (viewType 3, distype "03"). It parses pictures and captions
	 * the same way as buildPictureItemView and adds the expandable text block.
	 */
	private View buildPictureTextItemView(final int position, View convertView, ViewGroup parent)
	{
		final ShareViewHolder holder;

		final ShareModel favoriteModel = (ShareModel)items2.get(position);
		final String picSource[] = favoriteModel.getContentpicurl().split(",");

		String s[] = null;
		try {
			JSONArray array = new JSONArray(favoriteModel.getContentpicdescrip());
			s = new String[array.length()];
			if (array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					if ("".equals(array.getString(i))) {
						s[i] = "";
					} else {
						s[i] = array.getString(i);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String[] picDescrip = s;

		if (convertView == null) {
			holder = new ShareViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_picture_text, null);
			findItemViews(holder, convertView);
			holder.gridView = (MyGridView) convertView.findViewById(R.id.gv_picture);
			holder.countText = (TextView) convertView.findViewById(R.id.tv_count);
			holder.numberText = (TextView) convertView.findViewById(R.id.tv_count_num);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_picture);
			holder.imageAdapter = new ExpandableTextToggle(praiseStates, position, holder.countText, holder.numberText, null);

			convertView.setTag(holder);
		} else {
			holder = (ShareViewHolder) (convertView.getTag());
			ShareImageAdapter adapter = (ShareImageAdapter) holder.gridView.getAdapter();
			adapter.setData(picSource, picDescrip);
		}

		final ShareImageAdapter imageAdapter = new ShareImageAdapter(activity, picSource, picDescrip, favoriteModel.getNewid(),
				favoriteModel.getCommentcnt(), favoriteModel, true);
		holder.gridView.setAdapter(imageAdapter);

		bindCommonData(holder, favoriteModel);
		holder.countText.setText(favoriteModel.getContenttext());
		holder.layout.setOnClickListener(new GridTextOpenClickListener(this, favoriteModel));
		delete(holder.tagFour, favoriteModel, position);
		holder.imageAdapter.bind(praiseStates, position, holder.countText, holder.numberText, null);
		bindGridTouch(holder.gridView, favoriteModel);
		return convertView;
	}

	/**
	 * Builds a title-only row (viewType 2, distype "04") that shows the item title in labelText.
	 */
	private View buildTitleItemView(final int position, View convertView, ViewGroup parent)
	{
		final ShareViewHolder holder;
		final ShareModel favoriteModel = (ShareModel)items2.get(position);

		if (convertView == null)
		{
			holder = new ShareViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_title, null);
			findItemViews(holder, convertView);
			holder.badgeIcon = (ImageView) convertView.findViewById(R.id.img_badge);
			holder.labelText = (TextView) convertView.findViewById(R.id.tv_label);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_share_parent);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_intent);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ShareViewHolder) (convertView.getTag());
		}

		bindCommonData(holder, favoriteModel);
		holder.labelText.setText(favoriteModel.getTitle());
		holder.layout.setOnClickListener(new TitleOpenClickListener(this, favoriteModel));
		delete(holder.tagFour, favoriteModel, position);
		return convertView;
	}

	/**
	 * Builds a title-and-text row. createItemView uses it for viewType 4, which getViewType
	 * returns for any distype other than "01" to "04".
	 */
	private View buildTitleTextItemView(final int position, View convertView, ViewGroup parent)
	{
		final ShareViewHolder holder;
		final ShareModel favoriteModel = (ShareModel)items2.get(position);
		if (convertView == null) {
			holder = new ShareViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_title_text, null);
			findItemViews(holder, convertView);
			holder.countText = (TextView) convertView.findViewById(R.id.tv_count);
			holder.numberText = (TextView) convertView.findViewById(R.id.tv_count_num);
			holder.badgeIcon = (ImageView) convertView.findViewById(R.id.img_badge);
			holder.labelText = (TextView) convertView.findViewById(R.id.tv_label);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_text);
			holder.imageAdapter = new ExpandableTextToggle(praiseStates, position, holder.countText, holder.numberText, null);
			convertView.setTag(holder);
		}
		else {
			holder = (ShareViewHolder) (convertView.getTag());
		}

		bindCommonData(holder, favoriteModel);
		holder.countText.setText(favoriteModel.getContenttext());
		holder.labelText.setText(favoriteModel.getTitle());
		holder.layout.setOnClickListener(new TextOpenClickListener(this, favoriteModel));
		delete(holder.tagFour, favoriteModel, position);
		holder.imageAdapter.bind(praiseStates, position, holder.countText, holder.numberText, null);
		return convertView;
	}


	/**
	 * Maps distype to the case numbers of createItemView, with "03" and "04" crossed: "03" gives 3
	 * (picture and text) and "04" gives 2 (title). Any other value, e.g. "05", gives 4.
	 */
	@Override
	int getViewType(int position) {
		ShareModel model = (ShareModel)items2.get(position);
		String type = model.getDistype();
		if (type.equals("01"))return 0;
		if (type.equals("02"))return 1;
		if (type.equals("03"))return 3;
		if (type.equals("04"))return 2;
		return 4;
	}

	@Override
	View createItemView(int position, View convertView, ViewGroup parent, int viewType) {
		switch (viewType) {
			case 0:
				return buildTextItemView(position, convertView, parent);
			case 1:
				return buildPictureItemView(position, convertView, parent);
			case 2:
				return buildTitleItemView(position, convertView, parent);
			case 3:
				return buildPictureTextItemView(position, convertView, parent);
			default:
				return buildTitleTextItemView(position, convertView, parent);
		}
	}

	/**
	 * Matches the five values 0 to 4 that getViewType can return.
	 */
	@Override
	int getLayoutTypeCount() {
		return 5;
	}

	@Override
	public int getCount() {
		return items2.size();
	}

	/**
	 * Opens the one-key share panel for an item with four parts: the title plus the app suffix,
	 * the content text, the content URL, and the bundled image from getSharePicPath. It also adds
	 * a custom copy-link entry handled by CopyLinkClickListener. Share outcomes go to
	 * ShareActionListener.
	 */
	public void share(ShareModel model) {
		ShareSDK.initSDK(activity);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		String place = model.getTitle();
		oks.setTitle(place + " -同学宝");
		oks.setText(model.getContenttext());
		oks.setUrl(model.getContenturl());

		String picPath = getSharePicPath();
		oks.setImagePath(picPath);

		// The same bitmap serves as both logos of the custom entry.
		Bitmap enableLogo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_fuzhi);
		String label = "复制链接";
		View.OnClickListener listener = new CopyLinkClickListener(this, model);
		oks.setCustomerLogo(enableLogo, enableLogo, label, listener);


		oks.setCallback(new ShareActionListener(this, model));


		oks.show(activity, model.getUserid(), model.getNewid());
	}

	/**
	 * Starts the detail page for result with request code 100, passing the item's fields as
	 * extras, with the news id under the key "newsid". Every open-detail listener and the
	 * blank-grid touch listener end here.
	 */
	final void openDetail(ShareModel model) {
		Intent intent = new Intent(activity, ActivityMainInfoDetailAll.class);
		intent.putExtra("type", "01");
		intent.putExtra("distype", model.getDistype());
		intent.putExtra("contenttext", model.getContenttext());
		intent.putExtra("url", model.getContenturl());
		intent.putExtra("newsid", model.getNewid());
		intent.putExtra("userid", model.getUserid());
		intent.putExtra("commentcnt", model.getCommentcnt());
		intent.putExtra("repostcnt", model.getRepostcnt());
		intent.putExtra("napicurl", model.getNapicurl());
		intent.putExtra("name", model.getName());
		activity.startActivityForResult(intent, 100);
	}

	// The delete button is shown only to the listed roles and to the author of the item
	void delete(View item, final ShareModel model, final int position)
	{
		// Example: a user with role "99" sees the button only on items whose userid equals their
		// own. The position captured here is the index DeleteRequestCallback later removes.
		if (!CurrentUser.getInstance().getUser().getRoleid().equals("00")
				&& !CurrentUser.getInstance().getUser().getRoleid().equals("10")
				&& !CurrentUser.getInstance().getUser().getRoleid().equals("20")
				&& !CurrentUser.getInstance().getUser().getRoleid().equals("30")
				&& !CurrentUser.getInstance().getUser().getRoleid().equals("40")
				&& !CurrentUser.getInstance().getUser().getRoleid().equals("50")
				&& !model.getUserid().equals(CurrentUser.getInstance().getUser().getUserid())){
			item.setVisibility(View.GONE);
		}else{
			item.setVisibility(View.VISIBLE);
			item.setOnClickListener(new DeleteClickListener(this, model, position));
		}
	}

	/**
	 * Reverts a praise. It resets the icon, decrements the shared praiseCount that
	 * ItemActionClickListener just loaded from the model (e.g. praisecnt 6 shows 5), and reports
	 * the cancel with action code 2. The model's own praisecnt is left unchanged here.
	 */
	public void cancelPraise(ShareModel model, ShareViewHolder holder) {
		holder.commentIcon.setImageResource(R.drawable.img_praise_nor);
		praiseCount--;
		holder.tagThree.setText(praiseCount + "");
		shareActionListener.onCancelPraise(model, 2);
	}

	/**
	 * Asks before cancelling. Confirm runs cancelPraise through CancelPraiseConfirmCallback, and
	 * cancel only dismisses the dialog.
	 */
	public void confirmCancelPraise(ShareModel model, ShareViewHolder holder) {
		CancelPraiseConfirmCallback action = new CancelPraiseConfirmCallback(this, model, holder);
		CancelPraiseCancelCallback cancel = new CancelPraiseCancelCallback(this);
		CommonUtils.showConfirmDialog(activity, null, "是否取消点赞？", true, true, action, cancel);
	}


	/**
	 * Looks up the header, counter and action views that every layout shares; each builder then
	 * finds its layout-specific views itself.
	 */
	private void findItemViews(ShareViewHolder holder, View convertView) {
		holder.photo = (ImageView) convertView.findViewById(R.id.img_photo);
		holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
		holder.infoText = (TextView) convertView.findViewById(R.id.tv_info);
		holder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
		holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
		holder.tagOne = (TextView) convertView.findViewById(R.id.tv_tag_one);
		holder.tagTwo = (TextView) convertView.findViewById(R.id.tv_tag_two);
		holder.tagThree = (TextView) convertView.findViewById(R.id.tv_tag_three);
		holder.likeIcon = (ImageView) convertView.findViewById(R.id.ic_like);
		holder.shareIcon = (ImageView) convertView.findViewById(R.id.ic_share);
		holder.commentIcon = (ImageView) convertView.findViewById(R.id.ic_comment);
		holder.tagFour = (TextView) convertView.findViewById(R.id.tv_tag_four);
	}

	/**
	 * Fills the shared part of any row with seven values: the avatar via the image loader, the
	 * name, the formatted publish time, "department/workaddress", the position, and the repost,
	 * comment and praise counts. It then wires the action listeners.
	 */
	private void bindCommonData(ShareViewHolder holder, ShareModel model) {
		ImageLoader.getInstance().displayImage(model.getNapicurl(), holder.photo, displayOptions);
		holder.titleText.setText(model.getName());
		holder.infoText.setText(CommonUtils.formatChatTime(model.getPublishdate()));
		holder.addressText.setText(new StringBuilder().append(model.getDepartmentname()).append("/")
				.append(model.getWorkaddress()).toString());
		holder.timeText.setText(model.getPosition());
		holder.tagOne.setText(model.getRepostcnt() + "");
		holder.tagTwo.setText(model.getCommentcnt() + "");
		holder.tagThree.setText(model.getPraisecnt() + "");

		bindActionListeners(holder, model);
		// The praise icon is set on every bind in both directions, so a recycled row never keeps
		// the previous item's praise state.
		if (AppConfig.isPraised(activity, model.getUserid(), model.getNewid())) {
			holder.commentIcon.setImageResource(R.drawable.img_praised);
		}
		else
			holder.commentIcon.setImageResource(R.drawable.img_praise_nor);
	}

	/**
	 * Fresh listeners on every bind tie the five views to the current model and holder; one class
	 * serves all five and switches on the view id.
	 */
	private void bindActionListeners(ShareViewHolder holder, ShareModel model) {
		holder.likeIcon.setOnClickListener(new ItemActionClickListener(this, holder, model));
		holder.shareIcon.setOnClickListener(new ItemActionClickListener(this, holder, model));
		holder.commentIcon.setOnClickListener(new ItemActionClickListener(this, holder, model));
		holder.photo.setOnClickListener(new ItemActionClickListener(this, holder, model));
		holder.titleText.setOnClickListener(new ItemActionClickListener(this, holder, model));
	}

	private void bindGridTouch(MyGridView gridView, ShareModel model) {
		gridView.setOnTouchBlankPositionListener(new GridBlankTouchListener(this, model));
	}

	// Copies the bundled share image to external storage once and returns its path
	private String getSharePicPath(){
		// The file lives in a tsboss folder at the root of external storage, which is created if
		// it is missing.
		String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		String str = sdcardPath + File.separator + "tsboss" + File.separator+"share_to_weixin1.png";

		String filePath = sdcardPath+ File.separator + "tsboss";
		File fileDir =new File(filePath);
		if (!fileDir.exists()){
			fileDir.mkdirs();
		}

		File shareFile = new File(str);
		// Only a missing file triggers the copy, so later calls reuse the file already written.
		if (!shareFile.exists()){
			try {
				shareFile.createNewFile();
			}catch (IOException e){
				e.printStackTrace();
			}

			AssetManager manager = activity.getAssets();
			String fileName = "share_to_weixin1.png";
			try{

				InputStream inputStream = manager.open(fileName);
				BufferedInputStream bis = new BufferedInputStream(inputStream);
				FileOutputStream fileOutputStream = new FileOutputStream(shareFile);
				BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);

				// Copies in 2048-byte chunks; read returns -1 at end of stream, which ends the
				// loop.
				byte[] buf = new byte[2048];
				int lenth = bis.read(buf);
				while (lenth>0){
					bos.write(buf,0,lenth);
					lenth = bis.read(buf);
				}
				bos.flush();
				bis.close();
				bos.close();
				return str;
			}catch (Exception e){
				e.printStackTrace();
			}
		}else {
			return str;
		}

		// Every branch yields the same path, including the one where the copy throws.
		return str;
	}

	/**
	 * Replaces the state vector. Toggles already created keep the old vector until their next
	 * bind, which passes this field.
	 */
	public void setPraiseStates(Vector<Boolean> praiseStates) {
		this.praiseStates = praiseStates;
	}

	/**
	 * A shared counter for the most recent praise toggle, not a per-item value;
	 * ItemActionClickListener loads it from the model before each use.
	 */
	public int praiseCount;

}
