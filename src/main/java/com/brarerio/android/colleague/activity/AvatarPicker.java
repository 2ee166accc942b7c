/*
 * Shows the user's avatar in a settings item and opens photo picking when the item is tapped.
 * bindView takes the item's view and avatar ImageView from the ids held by the base class. It
 * creates the ImagePicker once, loads the current avatar and installs a PhotoPickClickListener2.
 * Upload results go to the AvatarUploadCallback held in uploadCallback.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

public class AvatarPicker extends BaseAvatarItem {

	ImageView avatarView;

	ImagePicker photoPicker;
	ResultListener uploadCallback = new AvatarUploadCallback(this);
	
	/**
	 * Chooses the user's nipicurl and teacher default image when true, napicurl and the ordinary
	 * default when false.
	 */
	boolean isTeacherAvatar;

	AvatarPicker(int key, int valueViewId, String title, String keyStr, String defValue,
			boolean isTeacherAvatar) {
		super(key, valueViewId, title, keyStr, defValue);
		this.isTeacherAvatar = isTeacherAvatar;
	}
	
	/**
	 * Does nothing until bindView has set avatarView, or when no user exists yet.
	 */
	private void loadAvatar() {
		if (this.avatarView != null) {
			// 读取头像
			User user = UserManager.getInstance().getUser();
			if (user == null) {
				// 尚未存在用户
				return;
			}

			String avatarUrl = null;
			if (this.isTeacherAvatar) {
				avatarUrl = user.nipicurl;
			} else {
				avatarUrl = user.napicurl;
			}
			// A null or empty URL shows the built-in default instead of loading anything.
			if (avatarUrl == null || (avatarUrl.length() == 0)) {
				if (this.isTeacherAvatar) {
					this.avatarView.setImageResource(R.drawable.default_avatar_teacher);
				} else {
					// 使用默认头像
					this.avatarView.setImageResource(R.drawable.default_avatar);
				}
			} else {
				ImageLoader.getInstance().displayImage(avatarUrl,
						this.avatarView, MyApplication.getInstance().delayedOptions);
			}
		}
	}
	
	public ImagePicker getPhotoPicker() {
		return this.photoPicker;
	}
	
	@Override
	public void bindView(View view, BaseActivity mainActivity) {
		this.activity = mainActivity;
		// viewId locates the clickable item and textViewId locates the avatar image, both inside
		// the given view.
		this.view = view.findViewById(viewId);
		this.avatarView = (ImageView) view.findViewById(textViewId);
		// The picker is built only on the first bind and reused afterwards, keeping the first
		// activity passed in.
		if (this.photoPicker == null) {
			this.photoPicker = new ImagePicker(
					mainActivity,
					true,
					640, 
					640, 1, 1);
		}
		this.loadAvatar();
		// The listener gets both this item and the activity, so a tap can start picking from that
		// activity.
		this.view.setOnClickListener(new PhotoPickClickListener2(this, mainActivity));
	}
}
