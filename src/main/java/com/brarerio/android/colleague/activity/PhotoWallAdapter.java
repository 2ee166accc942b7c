/*
 * Feeds the photo wall grid from the activity's photoItems list and wires up each row's clicks.
 * User-selected rows below activity.insertPos load from the photo URL, and those from insertPos on
 * load from the local mUrl. Rows not marked user-selected show the add tile. Deletion goes to the
 * server through deletePhoto for rows with a real photo URL, and stays local through
 * PhotoWallDeleteListener otherwise.
 */
package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ChangeNameListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * 
 * 相册墙界面 适配器
 */
class PhotoWallAdapter extends BaseAdapter {
	final ActivityPhotoWall activity;


	public PhotoWallAdapter(ActivityPhotoWall activityPhotoWall) {
		activity = activityPhotoWall;
	}

	/**
	 * Sends the auth id, photo wall id and old photo URL through UserManager.delPhotowall.
	 * CommonUtils.release runs on the activity first, and PhotoWallDeleteCallback dismisses
	 * loading on either outcome.
	 */
	protected void deletePhoto(final Data data, final int position) {
		RequestParams params = new RequestParams();
		params.put("authId", activity.currentUser.getAuthId());
		params.put("photowallid", data.getPhotowallid());
		params.put("oldphotourl", data.getPhotourl());
		CommonUtils.release((Context) activity);
		UserManager u = UserManager.getInstance();
		u.delPhotowall(params, new PhotoWallDeleteCallback(this, position));
	}

	@Override
	public int getCount() {

		return activity.photoItems.size();
	}

	@Override
	public Object getItem(int i) {

		return activity.photoItems.get(i);
	}

	@Override
	public long getItemId(int i) {

		return i;
	}

	@Override
	@SuppressLint("NewApi")
    public View getView(int i, View view, ViewGroup viewgroup) {

		PhotoWallViewHolder holder = null;
		int childcount = viewgroup.getChildCount();

		// A new row inflates the layout and caches its four views in a PhotoWallViewHolder stored
		// as the view's tag; a recycled row reuses that holder.
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.getitem_photowall,
					null);
			holder = new PhotoWallViewHolder(this);
			holder.photoImage = (ImageView) view
					.findViewById(R.id.photo_wall_image);
			holder.deleteButton = (Button) view
					.findViewById(R.id.photo_wall_delete_layout_btn);

			holder.selectedLayout = (RelativeLayout) view
					.findViewById(R.id.photo_wall_delete_layout);
			holder.descriptionText = (TextView) view
					.findViewById(R.id.photo_wall_image_description);

			view.setTag(holder);
		} else {
			holder = (PhotoWallViewHolder) view.getTag();
		}
		// The row is filled only when i equals the parent's current child count and is a valid
		// photoItems index; otherwise the view is returned unchanged. Example: with 3 children
		// attached, position 3 binds but position 1 does not.
		if (childcount == i && (i >= 0 && i < activity.photoItems.size())) {

			Data data = activity.photoItems.get(i);

			// User-selected rows show the delete button and the overlay; tapping the overlay opens
			// the share settings for this position.
			if (data.isUserSelectedPic) {

                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.selectedLayout.setVisibility(View.VISIBLE);
				holder.selectedLayout.setOnClickListener(new PhotoWallShareClickListener(this,i));
				holder.photoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // Example: with insertPos 2, position 2 shows mUrl and position 1 shows
                // getPhotourl.
                if (i >= activity.insertPos) {
                    // 根据本地路径型添加图片
                    ImageLoader.getInstance().displayImage(data.mUrl,
                            holder.photoImage,
                            MyApplication.getInstance().roundedOptions);

                } else {
                    ImageLoader.getInstance().displayImage(data.getPhotourl(),
                            holder.photoImage,
                            MyApplication.getInstance().roundedOptions);
                }

            } else {

                // The add tile shows the placeholder drawable and hides the overlay and delete
                // button.
                holder.photoImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.photoImage.setImageResource(R.drawable.photo_wall_btn_bg);
                holder.selectedLayout.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.GONE);

            }


            // The stored description is used unless it is null, empty or the string "null". Next
            // comes the local mDescription. Failing both, the "添加描述" prompt shows in the normal
            // text color, indented by 24dp.
            if (data.getPhotodescription() != null && !data.getPhotodescription().equals("null") && !"".equals(data.getPhotodescription())) {
                holder.descriptionText.setTextColor(0xFFFFFF00);

                holder.descriptionText.setText(data.getPhotodescription());
                holder.descriptionText.setPaddingRelative(0, 0, 0, 0);
            } else {
                if (data.mDescription != null && !data.mDescription.equals("")) {
                    holder.descriptionText.setTextColor(0xFFFFFF00);
                    holder.descriptionText.setText(data.mDescription);
                    holder.descriptionText.setPaddingRelative(0, 0, 0, 0);
                } else {
                    holder.descriptionText.setText("添加描述");
                    holder.descriptionText.setTextColor(activity.getResources().getColor(R.color.textColor333));
                    holder.descriptionText.setPaddingRelative(ChangeNameListener.dip2px(activity.getApplicationContext(), 24.0F), 0, 0, 0);
                }

            }
			// 删除事件
            if (!data.isUserSelectedPic||"".equals(data.getPhotourl()) || "null".equals(data.getPhotourl()) || data.getPhotourl() == null) {
                // Rows not user-selected, or whose photo URL is empty, "null" or null, are removed
                // locally; rows with a real URL go through PhotoWallPictureClickListener to
                // deletePhoto.
                holder.deleteButton.setOnClickListener(new PhotoWallDeleteListener(this, i));
            }else{
                holder.deleteButton.setOnClickListener(new PhotoWallPictureClickListener(this, data, i));
            }
			// This listener acts only on rows that are not user-selected, where it opens the image
			// picker.
			holder.photoImage.setOnClickListener(new PhotoWallAddClickListener(this,i));
		}
		return view;

	}
}
