/*
 * Handles the avatar upload reply on ActivityColleagueSpace: the image URL under "urls" replaces
 * the avatar on the current user and on the viewed profile, is pushed to CurrentUser, shown in the
 * avatar view, saved under "cutPic", and then uploadCutPic is called. Failure only shows a toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SpaceAvatarUploadCallback implements ResultListener {

	final ActivityColleagueSpace spaceActivity;

	SpaceAvatarUploadCallback(ActivityColleagueSpace activity) {
		spaceActivity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		// Dismisses the picker dialog stored by AvatarPickDialogListener while the activity is
		// still alive.
		if (!CommonUtils.isActivityFinished(spaceActivity)) {
			spaceActivity.dialog.dismiss();
		}

		if (!CommonUtils.isActivityFinished(spaceActivity)) {
			JSONObject objs = (JSONObject) obj;
			try {
				// The value is cast to String; a missing key throws JSONException, which is only
				// printed and skips every update below.
				String s = (String) objs.get("urls");
				spaceActivity.currentUser.setNapicurl(s);
				spaceActivity.userInfo.setNapicurl(s);
				CurrentUser.getInstance().setUser(spaceActivity.currentUser);
				ImageLoader.getInstance().displayImage(spaceActivity.currentUser.getNapicurl(),
						spaceActivity.avatarView);
				AppConfig.putString(spaceActivity, "cutPic", s); // 保存图片地址
				spaceActivity.uploadCutPic();

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onFailure(Object obj) {
		Toast.makeText(spaceActivity, obj.toString(), Toast.LENGTH_SHORT)
				.show();
	}

}
